/*
 * Pages are the prebuilt fragments of the given list, returned by position, and the page count is
 * that list's size.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of subject pages, hosted by a fragment.
 */
public class SubjectPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public SubjectPagerAdapter(@NonNull Fragment host, List<Fragment> fragments) {
        super(host);
        // Kept by reference, so adding or removing fragments later needs the adapter to be
        // notified.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
