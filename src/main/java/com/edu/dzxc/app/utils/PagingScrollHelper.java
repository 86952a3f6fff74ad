/*
 * Makes a RecyclerView move one page at a time, where a page is the view's full width or height.
 * The constructor installs touch, fling and scroll listeners. Touch-down records the running
 * scroll total as the snap point, onScrolled keeps that total, and when scrolling settles the
 * scroll listener turns the drag distance into a synthetic fling. The fling handler,
 * scrollToPageByPosition and smoothScrollToPage all drive one shared ValueAnimator and report the
 * resulting page to the listener. The two page-jump methods work only on the horizontal axis.
 */
package com.edu.dzxc.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import timber.log.Timber;

public class PagingScrollHelper{

    public RecyclerView recyclerView;
    /**
     * Starts as HORIZONTAL and is replaced by initOrientation from the layout manager; NULL turns
     * snapping off.
     */
    public ORIENTATION orientation = ORIENTATION.HORIZONTAL;
    public ScrollListener scrollListener;
    public FlingListener flingListener;

    public enum ORIENTATION {
        HORIZONTAL,
        VERTICAL,
        NULL
    }

    /**
     * Scroll totals captured at touch-down, or set by updateSnapOffset, marking the page a gesture
     * starts from.
     */
    public int snapOffsetX;
    public int snapOffsetY;

    /**
     * Pixels scrolled since this helper was attached, summed from onScrolled, so the list is taken
     * to start at offset 0.
     */
    public int totalScrollX;
    public int totalScrollY;

    public TouchListener touchListener;

    /**
     * Created lazily by whichever method runs first, then reused: later runs cancel it and only
     * reset its values, so the listeners added at creation stay for every run.
     */
    public ValueAnimator scrollAnimator;

    /**
     * When not NO_POSITION, the update listener added by scrollToPageByPosition jumps the layout
     * manager instead of scrolling by pixels.
     */
    private int jumpPosition = RecyclerView.NO_POSITION;

    /**
     * Orientation is read from the layout manager here, so if none is set yet it stays HORIZONTAL
     * until initOrientation is called again.
     */
    public PagingScrollHelper(RecyclerView recyclerView) {
        if (recyclerView == null) {
            throw new IllegalArgumentException("recycleView must be not null");
        }
        this.recyclerView = recyclerView;
        scrollListener = new ScrollListener();
        flingListener = new FlingListener();
        touchListener = new TouchListener();
        recyclerView.setOnFlingListener(flingListener);
        recyclerView.setOnScrollListener(scrollListener);
        recyclerView.setOnTouchListener(touchListener);
        initOrientation();

    }

    public class TouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Re-recording the snap point on every new touch makes the settle check measure the
            // drag from where the finger went down.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Timber.tag("CheckMove").d("offsetX:!!!%s",totalScrollX);
                snapOffsetY = totalScrollY;
                snapOffsetX = totalScrollX;
            }
            // Returning false leaves the touch to the RecyclerView's own handling.
            return false;
        }
    }

    public class FlingListener extends RecyclerView.OnFlingListener {

        /**
         * Targets the snap page plus or minus one by the sign of the velocity, with zero staying
         * put. For example, with width 1080 and snapOffsetX 2160 the index is 2, a positive
         * velocityX makes it 3, and the animation runs from totalScrollX to 3240 over 300 ms.
         * Returning true keeps the RecyclerView from running its own fling.
         */
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            // Returning false lets the RecyclerView fling freely.
            if (orientation == ORIENTATION.NULL) {
                return false;
            }
            int startPoint;
            int endPoint;
            int pageIndex;
            pageIndex = computeSnapIndex();
            if (orientation == ORIENTATION.VERTICAL) {
                startPoint = totalScrollY;

                if (velocityY < 0) {
                    pageIndex--;
                } else if (velocityY > 0) {
                    pageIndex++;
                }
                endPoint = pageIndex * recyclerView.getHeight();
            } else {
                startPoint = totalScrollX ;
                if (velocityX < 0) {
                    pageIndex--;
                } else if (velocityX > 0) {
                    pageIndex++;
                }
                endPoint = pageIndex * recyclerView.getWidth();
            }

            // Keeps a backward fling from page 0 from aiming at a negative offset.
            if (endPoint < 0) {
                endPoint = 0;
            }


            if (scrollAnimator == null) {
                Timber.i("animot----1");
                scrollAnimator = ValueAnimator.ofInt(startPoint, endPoint);
                scrollAnimator.setDuration(300);
                scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Scrolls by the gap between the animated value and the running total,
                        // which onScrolled updates with the distance actually moved, so each frame
                        // corrects the one before.
                        int value = (int) animation.getAnimatedValue();
                        if (orientation == ORIENTATION.VERTICAL) {
                            int dy = value - totalScrollY;
                            recyclerView.scrollBy(0, dy);
                        } else {
                            int dx = value - totalScrollX;
                            recyclerView.scrollBy(dx, 0);
                        }
                    }
                });
                scrollAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (pageListener != null) {
                            pageListener.onPageChanged(computeCurrentPage());
                        }
                    }
                });
            } else {
                Timber.tag("CheckMove").d("animot----2");
                Timber.tag("CheckMove").d("startPoint" + startPoint +"**********endPoint:"+endPoint);
                // Stops any run in progress before its range is replaced; the listeners stay
                // attached.
                scrollAnimator.cancel();
                scrollAnimator.setIntValues(startPoint, endPoint);
            }

            // Cleared so that an update listener added by scrollToPageByPosition scrolls by pixels
            // during a fling.
            jumpPosition = RecyclerView.NO_POSITION;
            scrollAnimator.start();
            return true;
        }
    }

    public class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            // When scrolling stops, a drag of more than half a page from the snap point becomes a
            // fling of 1000 in that direction, and anything shorter becomes zero, which snaps
            // back. With width 1080 and a snap point of 0, a total of 600 beats 540 and goes to
            // page 1, while 400 animates back to 0.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (orientation == ORIENTATION.NULL) {
                    return;
                }
                int velocityX = 0;
                int velocityY = 0;
                if (orientation == ORIENTATION.VERTICAL) {
                    boolean isMoved = Math.abs(totalScrollY - snapOffsetY) > recyclerView.getHeight() / 2;
                    velocityY = isMoved ? 1000 : 0;
                    if (velocityY != 0) {
                        velocityY = (totalScrollY - snapOffsetY >= 0) ? 1000 : -1000;
                    }
                } else {
                    boolean isMoved = Math.abs(totalScrollX - snapOffsetX) > recyclerView.getWidth() / 2;
                    velocityX = isMoved ? 1000 : 0;
                    if(velocityX != 0){
                        velocityX = (totalScrollX - snapOffsetX >= 0) ? 1000 : -1000;
                    }
                }
                flingListener.onFling(velocityX, velocityY);
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Positive deltas move forward, so the totals grow as later pages come into view.
            totalScrollY += dy;
            totalScrollX += dx;
        }
    }

    /**
     * Casts to LinearLayoutManager, so any other layout manager fails here.
     */
    public int getFirstVisiblePosition(){
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition();
    }
    /**
     * position is a 1-based page: the target is (position-1) × width, and -1 means the next page.
     * Each frame jumps straight to adapter item position-1, except for -1.
     */
    public void scrollToPageByPosition( final int position){
        // The start is the beginning of the current page, not the exact total. For example, with
        // width 1080 and totalScrollX 1500 the page is 1, the start is 1080 and the next-page end
        // is 2160, while position 3 targets 2160.
        int startPoint;
        int endPoint;
        int pageIndex ;
        pageIndex = computeCurrentPage();
        startPoint = pageIndex * recyclerView.getWidth();
        pageIndex++;
        endPoint = pageIndex * recyclerView.getWidth();

        if (endPoint < 0) {
            endPoint = 0;
        }


        if (scrollAnimator == null) {
            if(position != -1){

                Timber.tag("CK2").d("1");
                scrollAnimator = ValueAnimator.ofInt(startPoint, (position-1) * recyclerView.getWidth());
            }else {
                scrollAnimator = ValueAnimator.ofInt(startPoint, endPoint);
            }
            scrollAnimator.setDuration(300);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    int dx = value - totalScrollX;
                    Timber.tag("CK2").d("2");
                    // Position -1 equals RecyclerView.NO_POSITION, which is why -1 takes the
                    // pixel-scroll branch.
                    if (jumpPosition != RecyclerView.NO_POSITION) {
                        ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(jumpPosition - 1,0);
                    } else {
                        recyclerView.scrollBy(dx, 0);
                    }
                }
            });
            scrollAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (pageListener != null) {
                        Timber.tag("CK2").d("3");
                        pageListener.onPageChanged(computeCurrentPage());
                    }
                }
            });
        } else {
            Timber.tag("CK2").d("4");
            scrollAnimator.cancel();
            scrollAnimator.setIntValues(startPoint, position != -1 ? (position-1) * recyclerView.getWidth() : endPoint);
        }
        Timber.tag("CK2").d("5");
        // Set after the range is chosen, so the update listener created above reads it on every
        // frame.
        jumpPosition = position;
        scrollAnimator.start();
        // Moves the snap point to the target at once, so the next settle is measured from it. For
        // -1, pageIndex has already been incremented, so with the current page at 1 the call is
        // updateSnapOffset(3) and snapOffsetX becomes 2160, the endPoint.
        updateSnapOffset(position != -1 ? position : pageIndex + 1);
    }

    /**
     * Same 1-based target and -1 rule as scrollToPageByPosition, but it scrolls by pixels only and
     * never jumps the layout manager.
     */
    public void smoothScrollToPage(final int position) {
        int startPoint;
        int endPoint;
        int pageIndex ;
        pageIndex = computeCurrentPage();
        startPoint = pageIndex * recyclerView.getWidth();
        pageIndex++;
        endPoint = pageIndex * recyclerView.getWidth();

        if (endPoint < 0) {
            endPoint = 0;
        }


        if (scrollAnimator == null) {
            if(position != -1){

                scrollAnimator = ValueAnimator.ofInt(startPoint, (position-1) * recyclerView.getWidth());
            }else {
                scrollAnimator = ValueAnimator.ofInt(startPoint, endPoint);
            }
            scrollAnimator.setDuration(300);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    int dx = value - totalScrollX;
                    recyclerView.scrollBy(dx, 0);
                }
            });
            scrollAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (pageListener != null) {
                        pageListener.onPageChanged(computeCurrentPage());
                    }
                }
            });
        } else {
            scrollAnimator.cancel();
            scrollAnimator.setIntValues(startPoint, position != -1 ? (position-1) * recyclerView.getWidth() : endPoint);
        }
        jumpPosition = RecyclerView.NO_POSITION;
        scrollAnimator.start();
        updateSnapOffset(position != -1 ? position : pageIndex + 1);
    }
    public void setSnapOffsetX(int snapOffsetX) {
        this.snapOffsetX = snapOffsetX;
    }

    /**
     * Called when each animation ends, with the 0-based page from computeCurrentPage; a null
     * listener means no callback.
     */
    public void setPageListener(PageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    public PageChangeListener pageListener;

    public interface PageChangeListener {
        void onPageChanged(int pageIndex);
    }


    /**
     * Integer division truncates, so 1500 / 1080 gives page 1; a width or height of zero throws
     * ArithmeticException.
     */
    public final int computeCurrentPage() {
        if (orientation == ORIENTATION.VERTICAL) {
            return totalScrollY / recyclerView.getHeight();
        } else {
            return totalScrollX / recyclerView.getWidth();
        }
    }


    /**
     * Same truncating division, applied to the snap point instead of the running total.
     */
    public final int computeSnapIndex() {
        if (orientation == ORIENTATION.VERTICAL) {
            return snapOffsetY / recyclerView.getHeight();
        } else {
            return snapOffsetX / recyclerView.getWidth();
        }
    }

    /**
     * Sets only the horizontal snap point from a 1-based page, so position 1 maps to 0.
     */
    public final void updateSnapOffset(int position) {
            snapOffsetX = (position-1) * recyclerView.getWidth();

    }

    /**
     * Vertical wins when both axes can scroll. A running animation is cancelled because its axis
     * may change. Without a layout manager, nothing changes.
     */
    public final void initOrientation() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager.canScrollVertically()) {
                orientation = ORIENTATION.VERTICAL;
            } else if (layoutManager.canScrollHorizontally()) {
                orientation = ORIENTATION.HORIZONTAL;
            } else {
                orientation = ORIENTATION.NULL;
            }
            if(scrollAnimator !=null){
                scrollAnimator.cancel();
            }
        }
    }
}
