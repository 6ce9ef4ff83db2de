/*
 * Drives the gift screens under Robolectric, starting from a two-item GiftList placed in
 * Kotrconf.values under gift_list. The home screen's toolbar gift icon opens GiftGridActivity, and
 * GiftListActivity is then started directly. Both screens must lay out both rows, open the first
 * row's store link and close from their back control. The list screen must also redraw from a
 * shorter list. The finally block resets ResumeState.gifts and the config value so later tests in
 * the same process start without these gifts.
 */
package p.d.q.gift;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import unnamed.GiftItem;
import unnamed.GiftList;
import unnamed.Kotrconf;
import unnamed.ResumeState;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.MainActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.TestFiles;

@RunWith(RobolectricTestRunner.class)
public class GiftScreensTest {
    /**
     * Shared check for both screens. It flushes pending main-thread work and lays the list out at
     * 480 x 800 so the RecyclerView creates its rows. It then expects exactly two rows with One
     * first, and expects a tap on that row to start an intent carrying the market link built from
     * its package name.
     */
    private static View firstRow(Activity a, RecyclerView list) {
        ShadowLooper.idleMainLooper();
        // A RecyclerView gets no size under Robolectric until it is measured and laid out
        // explicitly, so it would report no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("One", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        assertEquals("market://details?id=com.example.one", shadowOf(a).getNextStartedActivity().getDataString());
        return row;
    }

    @Test
    public void giftScreensShowTheirListOpenStorePagesAndGoBack() throws Exception {
        GiftList gifts = new GiftList();
        for (String n : new String[] {"One", "Two"}) {
            GiftItem g = new GiftItem();
            g.name = n;
            // Package names follow the display names, so One becomes com.example.one, the id that
            // firstRow expects in the store link.
            g.packageName = "com.example." + n.toLowerCase();
            g.fileName = n + ".png";
            gifts.add(g);
        }
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installs a package named com.android.vending in the shadow package manager before any
        // screen opens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        Kotrconf.values.put("gift_list", gifts);
        try {
            // Home loads the list from the remote config and shows the toolbar gift icon.
            MainActivity home = Robolectric.setupActivity(MainActivity.class);
            MenuItem item = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.ml_menu_gift);
            // Polls until the gift item is visible and its action view has a nonzero width, so the
            // click lands on a shown, measured view.
            TestFiles.waitFor(() -> item.isVisible() && item.getActionView().getWidth() > 0);
            item.getActionView().performClick();
            // Builds the grid from the exact intent the home screen started, so whatever extras
            // the icon adds reach it.
            GiftGridActivity grid = Robolectric.buildActivity(GiftGridActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            // The grid's RecyclerView sits inside view_pager, so it is looked up through that
            // view.
            firstRow(grid, (RecyclerView) grid.findViewById(R.id.view_pager).findViewById(R.id.rv_gift_grid));
            grid.findViewById(R.id.iv_ads).performClick();
            assertEquals(grid.getString(R.string.rd_content_tips), ShadowToast.getTextOfLatestToast());
            grid.findViewById(R.id.iv_back).performClick();
            assertTrue(grid.isFinishing());

            GiftListActivity list = Robolectric.setupActivity(GiftListActivity.class);
            firstRow(list, list.findViewById(R.id.rv_gift));
            GiftList shorter = new GiftList();
            shorter.add(gifts.get(1));
            // Replacing the data with the second item alone must leave a single row showing Two.
            list.updateGifts(shorter);
            RecyclerView rows = list.findViewById(R.id.rv_gift);
            // Measured and laid out again so the RecyclerView binds the new data before its
            // children are counted.
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 800);
            assertEquals(1, rows.getChildCount());
            assertEquals("Two", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
            // android.R.id.home is the toolbar's up control, and the list screen must finish on
            // it.
            shadowOf(list).clickMenuItem(android.R.id.home);
            assertTrue(list.isFinishing());
        } finally {
            // Runs even when an assertion fails, so the gifts kept in ResumeState and the
            // gift_list value never leak into later tests.
            ResumeState.gifts = null;
            Kotrconf.values.put("gift_list", "");
        }
    }
}
