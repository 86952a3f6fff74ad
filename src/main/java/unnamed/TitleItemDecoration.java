/*
 * Draws alphabetical group headers over a RecyclerView list of SortModel items, whose getLetters
 * value gives each item's group. getItemOffsets leaves a gap of mTitleHeight above the first item
 * and above each item whose letters differ from the previous one. onDraw paints a header band with
 * the letters into each such gap. onDrawOver paints a sticky header for the first visible item at
 * the top and pushes it up as the next group's header arrives. mDatas must hold items in the
 * adapter's order, since layout positions index into it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.model.entity.SortModel;

import java.util.List;

public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    public static final String TAG = "TitleItemDecoration";

    /**
     * 40dp converted to pixels in the constructor; at a density of 2 it is 80px.
     */
    public int mTitleHeight;   //title的高
    public static int titleBackgroundColor = Color.parseColor("#FFF5F5F5"); //title背景色
    /**
     * Static, so each new decoration overwrites it for all instances; it is set to 14sp in pixels.
     */
    public static int titleTextSize;    //title字体大小

    public static int titleTextColor = Color.parseColor("#FF666666");   //title字体颜色

    public List<SortModel> mDatas;

    public Paint paint;

    public Rect textBounds;

    /**
     * RecyclerView中按首字母分组的标题ItemDecoration
     */
    public TitleItemDecoration(Context context,List<SortModel> datas) {
        this.mDatas = datas;
        paint = new Paint();
        textBounds = new Rect();
        //最终转换为px
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        //最终转换为px
        titleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        //设置画笔的文字大小
        paint.setTextSize(titleTextSize);
        paint.setAntiAlias(true);
    }


    //重写getItemOffsets
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        int itemPosition = lp.getViewLayoutPosition();

        // Position -1 means the view has no layout position, and its offsets stay as the base
        // class set them.
        if (itemPosition > -1) {
            if (itemPosition == 0) {
                outRect.set(0, mTitleHeight, 0, 0);
            } else {
                if (mDatas.get(itemPosition).getLetters() != null) {
                    String groupId = mDatas.get(itemPosition).getLetters();
                    // A null letters value on the previous item fails equals, so the current item
                    // still gets a header.
                    if (groupId.equals(mDatas.get(itemPosition - 1).getLetters())) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        outRect.set(0, mTitleHeight, 0, 0);
                    }
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }

    //重写onDraw
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Headers span the parent's width inside its horizontal padding.
        final int left = parent.getPaddingLeft();

        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            final int position = params.getViewLayoutPosition();

            //最好根据位置position来拿.不好根据i=childCount来拿
            if (position > -1) {
                if (position == 0) {
                    drawTitle(c, left, right, view, params, position);
                } else {
                    if (mDatas.get(position).getLetters() != null) {
                        if (!mDatas.get(position).getLetters().equals(mDatas.get(position - 1).getLetters())) {
                            drawTitle(c, left, right, view, params, position);
                        }
                    }
                }
            }
        }
    }


    public final void drawTitle(Canvas canvas, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        paint.setColor(titleBackgroundColor);
        // The band fills the gap that getItemOffsets reserved above the child, ending at the
        // child's top minus its top margin.
        canvas.drawRect(left, child.getTop() - params.topMargin - mTitleHeight, right, child.getTop() - params.topMargin, paint);
        paint.setColor(titleTextColor);
        paint.getTextBounds(mDatas.get(position).getLetters(), 0, mDatas.get(position).getLetters().length(), textBounds);
        // The baseline sits mTitleHeight / 2 - textHeight / 2 above that edge; with an 80px band
        // and 20px text it is 30px above, which centers the text.
        canvas.drawText(mDatas.get(position).getLetters(), child.getPaddingLeft(), child.getTop() - params.topMargin - (mTitleHeight / 2 - textBounds.height() / 2), paint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Assumes a LinearLayoutManager; -1 means no item is visible, and nothing is drawn.
        final int pos = ((LinearLayoutManager)parent.getLayoutManager()).findFirstVisibleItemPosition();

        if (pos == -1) {
            return;
        }
        String tag = mDatas.get(pos).getLetters();
        //获得屏幕第一个可见的childView
        View child = parent.findViewHolderForLayoutPosition(pos).itemView;
        //判断是否到达下一个需要设置头部的ChildView，可以获得其实际高度限定吸顶View的结束位置
        boolean flag = false;
        // The push starts only when the next item begins a new group and the first child's bottom
        // has risen above the band's height.
        if (pos + 1 < mDatas.size() && null != tag && !tag.equals(mDatas.get(pos + 1).getLetters())
                && (child.getHeight() + child.getTop()) < mTitleHeight) {//第一个View的底部小于头部栏的高，说明到了分界点，此时应该开始Header位移
            c.save();
            flag = true;
            // Shifts the header up by the overlap: with an 80px band and the child's bottom at
            // 50px, the canvas moves up 30px. The save and restore keep the shift from reaching
            // later drawing.
            c.translate(0, child.getHeight() + child.getTop() - mTitleHeight);
        }
        paint.setColor(titleBackgroundColor);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, paint);
        paint.setColor(titleTextColor);
        paint.getTextBounds(tag, 0, tag.length(), textBounds);
        // The baseline is paddingTop + mTitleHeight - (band / 2 - text / 2), e.g. paddingTop + 50
        // for an 80px band and 20px text.
        c.drawText(tag, child.getPaddingLeft(), parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - textBounds.height() / 2), paint);
        if (flag) {
            c.restore();//恢复画布到之前保存的状态
        }
    }

}
