/*
 * An ArrayList of TabInfo that also keeps the context TabPagerAdapter passes to
 * Fragment.instantiate.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The tabs of a TabPagerAdapter, in page order. */
public final class TabPages extends ArrayList<TabInfo> {
    public final Context context;

    public TabPages(Context context) {
        this.context = context;
    }
}
