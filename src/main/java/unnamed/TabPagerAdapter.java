/*
 * Feeds a ViewPager from a TabPages list. getItem builds a fragment from the tab's class name and
 * arguments, and getPageTitle reads the tab's title. instantiateItem records each fragment by
 * position so that getPage can hand it back later.
 */
package unnamed;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** Pages made from TabPages: each page is a new fragment of its tab's class. */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final TabPages pages;
    private final SparseArray<Fragment> made = new SparseArray<>();

    public TabPagerAdapter(FragmentManager fragmentManager, TabPages pages) {
        // With this behavior only the current page's fragment reaches the resumed state, while the
        // others stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo tab = pages.get(position);
        return Fragment.instantiate(pages.context, tab.className, tab.args);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class reuses a fragment the FragmentManager already holds and calls getItem
        // only otherwise, so recording here also catches fragments restored after recreation.
        Object fragment = super.instantiateItem(container, position);
        made.put(position, (Fragment) fragment);
        return fragment;
    }

    /** The fragment shown on a page, or null before the pager made it. */
    public Fragment getPage(int position) {
        return made.get(position);
    }
}
