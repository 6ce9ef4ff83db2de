/*
 * One page per entry in titles. Every page is a fresh GiftGridFragment showing the same shared
 * gift list, so the pages differ only by title.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The gift grid's pages, one per title. */
public final class GiftPagerAdapter extends FragmentPagerAdapter {
    public List<CharSequence> titles = new ArrayList<>();

    public GiftPagerAdapter(FragmentManager fragmentManager) {
        // Only the visible page is moved to resumed; the other pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return new GiftGridFragment();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
