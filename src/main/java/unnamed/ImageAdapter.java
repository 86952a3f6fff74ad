/*
 * Drives a RecyclerView of image thumbnails in one of two modes chosen by maxCount: with -1 it
 * only shows imageList, while any other value makes it editable, adding remove buttons and
 * trailing add-image or add-video cells. getItemCount and getItemViewType together derive the
 * cells from imageList's size and maxCount, and only image cells are bound per position. Tapping
 * an image opens a PhotoViewDialog over getDisplayList(), the remove button edits imageList in
 * place and redraws, and the add cells open a Matisse picker whose results return to the hosting
 * activity under request code 153 for images or 152 for video.
 */
package unnamed;

import com.tbruyelle.rxpermissions2.RxPermissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;
import com.jess.arms.base.BaseActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 图片展示，或者添加图片、视频的RecyclerView的Adapter。
 */

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; onCreateViewHolder maps each one to its holder
     * class.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_ADD_IMAGE = 1;
    public static final int TYPE_ADD_VIDEO = 2;

    public Context context;
    /**
     * Held by reference, not copied, so removals made through the remove button also change the
     * caller's list.
     */
    public ArrayList<String> imageList;

    /**
     * Optional list for the large-image dialog; while null, getDisplayList falls back to
     * imageList.
     */
    public ArrayList<String> displayList;

    /**
     * -1 means display-only mode; any other value is the image limit and turns on the remove
     * buttons and add cells.
     */
    public int maxCount = -1;

    /**
     * When non-null, it is posted under the showBigImg tag each time an image is tapped.
     */
    public String eventTag;

    public ImageAdapter(Context context, ArrayList<String> imageList) {
        // Without a limit the adapter starts in display-only mode.
        this(context, imageList, -1);
    }

    public ImageAdapter(Context context, ArrayList<String> imageList, int maxCount) {
        this.context = context;
        this.imageList = imageList;
        this.maxCount = maxCount;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    /**
     * 设置展示的图片地址列表
     */
    public void setDisplayList(ArrayList<String> displayList) {
        this.displayList = displayList;
    }

    /**
     * 返回供显示大图时用的图片地址列表。如果之前没有设置{@link #setDisplayList(ArrayList)}，则返回imageList。
     */
    public ArrayList<String> getDisplayList() {
        return ( null == displayList ) ? imageList : displayList;
    }

    @Override
    public int getItemCount() {
        int size;
        // Editable mode with a list: maxCount 9 and 3 images gives 4 cells, the images plus one
        // add cell; 9 images gives 9 with no add cell; an empty list gives 2. A list longer than
        // maxCount is cut to maxCount cells.
        if (null != imageList && maxCount != -1) {
            size = maxCount;
            if (size > imageList.size()) {
                if (imageList.size() == 0) {
                    size = 2;
                } else {
                    size = imageList.size() + 1;
                }
            }
        } else {
            // With maxCount set but imageList null, two cells are still reserved; in display-only
            // mode the count is just the list size, or 0 for a null list.
            if (maxCount != -1) {
                size = 2;
            } else {
                size = (null == imageList) ? 0 : imageList.size();
            }
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_IMAGE;
        // With maxCount 9 and 3 images the cell types run 0, 0, 0, 1; with an empty list they are
        // 1 then 2, so the add-video cell appears only before any image has been added.
        if (maxCount != -1) {
            // 如果最大数量不为-1,
            // 第一 如果imgList没有数据，第二个view为添加视频
            if (imageList.size() == 0 && position == 1) {
                viewType = TYPE_ADD_VIDEO;
            } else if (position >= imageList.size()) {
                // 第二 如果position大于或等于列表数量，则为添加图片
                viewType = TYPE_ADD_IMAGE;
            }
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Add cells get a fixed icon in their constructor, so only image cells need binding per
        // position.
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All three types inflate the same item layout; only the holder differs, and it sets the
        // icon and the click behaviour.
        if (TYPE_ADD_VIDEO == viewType) {
            AddVideoViewHolder viewHolder = new AddVideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_image, parent,
                    false));
            return viewHolder;
        } else if (TYPE_ADD_IMAGE == viewType) {
            AddImageViewHolder viewHolder = new AddImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_image, parent,
                    false));
            return viewHolder;
        } else {
            ImageViewHolder viewHolder = new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_image, parent, false));
            return viewHolder;
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Adapter position from the last bind, used by both click targets; it is -1 until the
         * first bind.
         */
        public int position = -1;
        public ImageView imageView;
        public ImageView removeView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            removeView = itemView.findViewById(R.id.iv_remove);
            // The remove button is made visible only in editable mode; otherwise its visibility is
            // whatever the layout sets.
            if (ImageAdapter.this.maxCount != -1) {
                removeView.setVisibility(View.VISIBLE);
            }
            imageView.setOnClickListener(this);
            removeView.setOnClickListener(this);
        }

        public void bind(int position) {
            this.position = position;
            // In editable mode a failed load shows the add-picture drawable in place of the image.
            if (maxCount != -1) {
                Glide.with(context).load(imageList.get(position))
                        .error(R.drawable.ic_user_add_pic)
                        .into(imageView);
            } else {
                Glide.with(context).load(imageList.get(position))
                        .into(imageView);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_img:
                    //显示大图
                    if (null != eventTag) {
                        // Subscribers on the showBigImg tag receive a MessageEvent built from
                        // eventTag just before the dialog opens.
                        EventBus.getDefault().post(new MessageEvent(eventTag), "showBigImg");
                    }

                    // The dialog pages through getDisplayList() starting at this cell's position,
                    // so a separately set displayList has to line up index for index with
                    // imageList.
                    new PhotoViewDialog(context, getDisplayList().toArray(new String[0]), this.position).show();
                    break;
                case R.id.iv_remove:
                    //删除图片
                    imageList.remove(position);
                    // A full refresh rather than a single-item removal, because the count and the
                    // add cells can change as well: with maxCount 9 and 9 images, removing one
                    // brings back the add cell (8 images plus 1).
                    notifyDataSetChanged();
                    break;
            }

        }
    }

    /**
     * Add-image cell that opens the Matisse image picker, either inside a callback passed to a
     * BaseActivity's W1 or after RxPermissions grants storage access.
     */
    public class AddImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public AddImageViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.iv_img);
            imageView.setImageResource(R.drawable.ic_user_add_pic);
        }

        //添加图片
        @Override
        public void onClick(View v) {
            // A BaseActivity host takes the callback path; any other host must be a
            // FragmentActivity, since the context is cast to one for RxPermissions.
            if (getContext(ImageAdapter.this) instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) getContext(ImageAdapter.this);
                baseActivity.W1(new BaseActivity.g() {
                    @Override
                    public void callback() {
                        // Camera capture is allowed through the app's FileProvider authority, and
                        // selection is capped at the free slots: maxCount 9 with 3 images allows
                        // 6. The chosen images come back to the activity's result handling under
                        // request code 153.
                        Matisse.from(((Activity) getContext(ImageAdapter.this)))
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .showSingleMediaType(true)
                                .captureStrategy(new CaptureStrategy(true, "com.edu.dzxc.fileProvider", "pic"))
                                .maxSelectable(getMaxCount(ImageAdapter.this) - getImageList(ImageAdapter.this).size())
                                .gridExpectedSize(DensityUtil.dp2px(120f))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 横竖屏幕
                                .theme(R.style.Matisse_Dracula) // 黑色主题
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .showPreview(true)
                                .forResult(153);
                    }
                });
            } else {
                // Requests read and write external storage together; the picker opens only if both
                // are granted, otherwise a toast asks the user to allow access.
                new RxPermissions(((FragmentActivity) getContext(ImageAdapter.this)))
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) { // 权限申请成功
                                Matisse.from(((Activity) getContext(ImageAdapter.this)))
                                        .choose(MimeType.ofImage())
                                        .countable(true)
                                        .showSingleMediaType(true)
                                        .captureStrategy(new CaptureStrategy(true, "com.edu.dzxc.fileProvider", "pic"))
                                        .maxSelectable(getMaxCount(ImageAdapter.this) - getImageList(ImageAdapter.this).size())
                                        .gridExpectedSize(DensityUtil.dp2px(120f))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 横竖屏幕
                                        .theme(R.style.Matisse_Dracula) // 黑色主题
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new GlideEngine())
                                        .showPreview(true)
                                        .forResult(153);
                            } else {
                                Toast.makeText(getContext(ImageAdapter.this), "请开放拍照权限", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
    }

    /**
     * Add-video cell, present only as the second cell while imageList is empty; it follows the
     * same two host paths as the add-image cell.
     */
    public class AddVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public AddVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.iv_img);
            imageView.setImageResource(R.drawable.ic_user_add_video);
        }

        @Override
        public void onClick(View v) {
            if (getContext(ImageAdapter.this) instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) getContext(ImageAdapter.this);
                baseActivity.W1(new BaseActivity.g() {
                    @Override
                    public void callback() {
                        // Video picker limited to one item with no camera capture; its result
                        // returns under request code 152, apart from the images' 153.
                        Matisse.from(((Activity) getContext(ImageAdapter.this)))
                                .choose(MimeType.ofVideo())
                                .countable(true)
                                .showSingleMediaType(true)
                                .maxSelectable(1)
                                .theme(R.style.Matisse_Dracula) // 黑色主题
                                .showPreview(true)
                                .forResult(152);
                    }
                });
            } else {
                new RxPermissions(((FragmentActivity) getContext(ImageAdapter.this)))
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) { // 权限申请成功
                                Matisse.from(((Activity) getContext(ImageAdapter.this)))
                                        .choose(MimeType.ofVideo())
                                        .countable(true)
                                        .showSingleMediaType(true)
                                        .maxSelectable(1)
                                        .theme(R.style.Matisse_Dracula) // 黑色主题
                                        .showPreview(true)
                                        .forResult(152);
                            } else {
                                Toast.makeText(getContext(ImageAdapter.this), "请开放拍照权限", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
    }

    /**
     * 获取最大数量
     */
    public static int getMaxCount(ImageAdapter adapter) {
        return adapter.maxCount;
    }

    /**
     * 获取展示的图片的列表数据
     */
    public static ArrayList getImageList(ImageAdapter adapter) {
        // Returned raw and by reference; the add-image holders read its size to compute the free
        // slots.
        return adapter.imageList;
    }

    /**
     * 获取context
     */
    public static Context getContext(ImageAdapter adapter) {
        return adapter.context;
    }

    public static String getEventTag(ImageAdapter adapter) {
        return adapter.eventTag;
    }
}
