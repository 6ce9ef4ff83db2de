/*
 * Builds one centered, equal-width TextView per adapter page and keeps the highlighted title
 * matched to the pager's current page. Each tab's click handler calls setCurrentItem for its page,
 * and a page-change listener sends every later change to select. select marks the matching child
 * as selected at full opacity and dims every other child to 0.6. setViewPager rebuilds the strip
 * from the adapter as it is at call time, so call it after the adapter is set.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of page titles over a ViewPager: a tap on a title shows its page, and the current page's
 * title is the selected one.
 */
public class TabStripView extends LinearLayout {

    public TabStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        // A pager without an adapter gives a count of zero, so the strip stays empty.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // 12 dp converted to pixels: at density 2.0 this is 24 px on each side.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Highlights the page already showing, because the listener below only reacts to later
        // page changes.
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
        }
    }
}
