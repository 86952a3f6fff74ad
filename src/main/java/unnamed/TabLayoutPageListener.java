package unnamed;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/**
 * Keeps a TabLayout in step with a ViewPager2 through the last two scroll states.
 */
public class TabLayoutPageListener extends ViewPager2.OnPageChangeCallback {
    public int previousState;

    public int currentState;

    @NonNull
    public final WeakReference<TabLayout> tabLayoutRef;

    public TabLayoutPageListener(TabLayout tabLayout) {
        tabLayoutRef = new WeakReference<>(tabLayout);
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        // The previous state is shifted before being overwritten. The checks below need both
        // values.
        previousState = currentState;
        currentState = state;
    }

    /**
     * Called when TabLayout is not {@link #tabLayoutRef released yet} to update the tab indicator
     * based on scroll, select events.
     *
     * @param position             Position index of the first page currently being displayed. Page position+1
     *                             will be visible if positionOffset is nonzero.
     * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    @Override
    public void onPageScrolled(
            final int position, final float positionOffset, final int positionOffsetPixels) {
        final TabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout != null) {
            // Only update the text selection if we're not settling, or we are settling after
            // being dragged
            final boolean updateText =
                    currentState != ViewPager2.SCROLL_STATE_SETTLING || previousState == ViewPager2.SCROLL_STATE_DRAGGING;
            // Update the indicator if we're not settling after being idle.
            final boolean updateIndicator =
                    !(currentState == ViewPager2.SCROLL_STATE_SETTLING && previousState == ViewPager2.SCROLL_STATE_IDLE);
            tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
        }
    }

    /**
     * Called when TabLayout is not {@link #tabLayoutRef released yet} to
     * mark the tab at position as selected.
     *
     * @param position Position index of the new selected page.
     */
    @Override
    public void onPageSelected(final int position) {
        final TabLayout tabLayout = tabLayoutRef.get();
        // The pager may have more pages than there are tabs, so positions past the tab count are
        // ignored.
        if (tabLayout != null
                && tabLayout.getSelectedTabPosition() != position
                && position < tabLayout.getTabCount()) {
            // Select the tab, only updating the indicator if we're idle or settling after being idle.
            final boolean updateIndicator =
                    currentState == ViewPager2.SCROLL_STATE_IDLE
                            || (currentState == ViewPager2.SCROLL_STATE_SETTLING
                            && previousState == ViewPager2.SCROLL_STATE_IDLE);
            tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
        }
    }

    /**
     * Call this before reusing the listener, so stale states do not suppress indicator or text
     * updates.
     */
    public void reset() {
        currentState = ViewPager2.SCROLL_STATE_IDLE;
        previousState = ViewPager2.SCROLL_STATE_IDLE;
    }
}
