/*
 * Shows a full-screen dialog that pages through a set of images, loading each with Glide into a
 * PhotoView and marking the current page with one of five dots. onCreate does all the setup: it
 * prepares the window, binds the views and hooks the dot updates to page changes. It then builds
 * one item view per image up front and hands them to a pager adapter that attaches and detaches
 * those same views. Tapping an image dismisses the dialog, and the pager opens at the position
 * given to the constructor.
 */
package com.edu.dzxc.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.edu.dzxc.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewDialog extends Dialog {

    /**
     * Image sources are handed to Glide as they are; one page is built per element, so the array
     * must not be null.
     */
    public Object[] imageUrls;
    public int startPosition;

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null before it.
     */
    @BindView(R.id.pager)
    public com.edu.dzxc.mvp.ui.widget.HackyViewPager pager;
    @BindView(R.id.img_dot_1)
    public ImageView imgDot1;
    @BindView(R.id.img_dot_2)
    public ImageView imgDot2;
    @BindView(R.id.img_dot_3)
    public ImageView imgDot3;
    @BindView(R.id.img_dot_4)
    public ImageView imgDot4;
    @BindView(R.id.img_dot_5)
    public ImageView imgDot5;
    @BindView(R.id.layout_dot)
    public LinearLayout layoutDot;

    /**
     * Every page view is created once and kept here for the dialog's life; the adapter only
     * attaches and detaches them.
     */
    public List<View> itemViews;

    /**
     * @param startPosition 从 0 开始。
     */
    public PhotoViewDialog(Context context,Object [] imageUrls,int startPosition) {
        super(context);
        this.imageUrls=imageUrls;
        this.startPosition=startPosition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.viewpager_photoview);
        // Binding must follow setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        // The disabled dot stands for the current page, so the first dot starts out that way.
        imgDot1.setEnabled(false);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The transparent background and match-parent size make the dialog fill the window without
        // the default frame.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // One dot is disabled, the one matching the selected page; positions above 4 have
                // no case and leave the dots as they were.
                switch (position){
                    case 0:
                        imgDot1.setEnabled(false);
                        imgDot2.setEnabled(true);
                        imgDot3.setEnabled(true);
                        imgDot4.setEnabled(true);
                        imgDot5.setEnabled(true);
                        break;
                    case 1:
                        imgDot1.setEnabled(true);
                        imgDot2.setEnabled(false);
                        imgDot3.setEnabled(true);
                        imgDot4.setEnabled(true);
                        imgDot5.setEnabled(true);
                        break;
                    case 2:
                        imgDot1.setEnabled(true);
                        imgDot2.setEnabled(true);
                        imgDot3.setEnabled(false);
                        imgDot4.setEnabled(true);
                        imgDot5.setEnabled(true);
                        break;
                    case 3:
                        imgDot1.setEnabled(true);
                        imgDot2.setEnabled(true);
                        imgDot3.setEnabled(true);
                        imgDot4.setEnabled(false);
                        imgDot5.setEnabled(true);
                        break;
                    case 4:
                        imgDot1.setEnabled(true);
                        imgDot2.setEnabled(true);
                        imgDot3.setEnabled(true);
                        imgDot4.setEnabled(true);
                        imgDot5.setEnabled(false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



        LayoutInflater inflater = getLayoutInflater();

        itemViews = new ArrayList<>();

        // Each element yields its own inflated page with a click listener that closes the dialog.
        for (int i = 0; i < imageUrls.length; i++) {
            View view = inflater.inflate(R.layout.viewpager_photoview_item, null);
            PhotoView imageView = view.findViewById(R.id.img_item);
            LinearLayout llPhoto = view.findViewById(R.id.ll_photo);
            Glide.with(getContext())
                    .load(imageUrls[i])
                    .fitCenter()
                    .into(imageView);

            imageView.enable();
            // CENTER_INSIDE shows the whole image, scaling it down to fit but never enlarging it.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            itemViews.add(view);
        }


        // Each page object is the view itself, so isViewFromObject can compare identity.
        // destroyItem only detaches the view, so the view can be added again when the user pages
        // back.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return itemViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(itemViews.get(position));
                return itemViews.get(position);
            }


            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(itemViews.get(position));
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        };

        pager.setAdapter(pagerAdapter);
        // Selecting the start page has to follow setAdapter, since before that the pager has no
        // pages.
        pager.setCurrentItem(startPosition);


    }
}
