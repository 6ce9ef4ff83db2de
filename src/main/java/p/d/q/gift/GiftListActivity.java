/*
 * Lists gifts in a RecyclerView under a toolbar that has an up arrow and no title. onCreate
 * enables edge-to-edge drawing and dark status-bar icons, then sets up the list with a fixed size,
 * no item animations, a vertical layout and a divider. The adapter starts on an empty GiftList
 * and, if ResumeState.gifts is set, switches to that list at once. Through GiftUpdater,
 * updateGifts later swaps in each non-empty list, and the home arrow finishes the activity.
 */
package p.d.q.gift;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import androidx.appcompat.app.ActionBar;
import unnamed.Api26;
import unnamed.Api30;
import unnamed.Api35;
import unnamed.ApplyInsetsCallback;
import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.EdgeToEdgeHelper;
import unnamed.GiftAdapter;
import unnamed.GiftClickListener;
import unnamed.GiftList;
import unnamed.GiftUpdater;
import unnamed.InsetsControllerLegacy;
import unnamed.InsetsSupport;
import unnamed.ListDivider;
import unnamed.NoAnimItemAnimator;
import unnamed.ResumeState;
import unnamed.ViewCompatTags;
import unnamed.WindowInsetsHelper;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

public final class GiftListActivity extends BaseActivity implements GiftUpdater {

    /**
     * Null until onCreate assigns it, so updateGifts has no effect before then.
     */
    public GiftAdapter giftAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        RecyclerView recyclerView;
        int dividerHeight;
        int dividerColor;

        super.onCreate(bundle);
        EdgeToEdgeHelper.enable(this);
        setContentView(R.layout.rd_activity_gift_list);

        Window window = getWindow();
        View view = getWindow().getDecorView();
        WindowInsetsHelper helper = new WindowInsetsHelper(view);
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new Api35(window, helper)
                : sdkInt >= 30 ? new Api30(window, helper)
                : sdkInt >= 26 ? new Api26(window, helper)
                : new InsetsControllerLegacy(window, helper))
                .setAppearanceLightStatusBars(true);

        View viewById = findViewById(R.id.ll_container);
        Checks.expressionNotNull("findViewById(...)", viewById);
        LinearLayout llContainer = (LinearLayout) viewById;
        View viewById2 = findViewById(R.id.toolbar);
        Checks.expressionNotNull("findViewById(...)", viewById2);
        Toolbar toolbar = (Toolbar) viewById2;
        View viewById3 = findViewById(R.id.tv_title);
        Checks.expressionNotNull("findViewById(...)", viewById3);
        TextView tvTitle = (TextView) viewById3;
        View viewById4 = findViewById(R.id.iv_ads);
        Checks.expressionNotNull("findViewById(...)", viewById4);
        AppCompatImageView ivAds = (AppCompatImageView) viewById4;
        View viewById5 = findViewById(R.id.rv_gift);
        Checks.expressionNotNull("findViewById(...)", viewById5);
        RecyclerView rvGift = (RecyclerView) viewById5;

        // The toolbar must be installed first for getSupportActionBar to return it rather than
        // null.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
            supportActionBar.setDisplayShowTitleEnabled(false);
            // The up arrow reports android.R.id.home, which onOptionsItemSelected handles.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = rvGift;
        // Declares that content changes do not resize the RecyclerView, which lets it skip a full
        // relayout on item updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new NoAnimItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Resources resources = getResources();
        int defaultDividerHeight = resources.getDimensionPixelSize(R.dimen.rd_gift_default_divider);
        dividerHeight = defaultDividerHeight;
        // The divider color is a fixed light gray; its height comes from the
        // rd_gift_default_divider dimension.
        dividerColor = Color.parseColor("#F5F5F5");
        ListDivider divider = new ListDivider();
        divider.dividerHeight = dividerHeight;
        divider.dividerPaint = new Paint();
        divider.dividerPaint.setColor(dividerColor);
        recyclerView.addItemDecoration(divider);
        
        GiftAdapter adapter = new GiftAdapter();
        adapter.gifts = new GiftList();
        this.giftAdapter = adapter;
        recyclerView.setAdapter(adapter);
        // The local copy is the adapter just assigned, so the null check below always passes here.
        GiftAdapter giftAdapter = this.giftAdapter;
        if (giftAdapter != null) {
            giftAdapter.listener = new GiftClickListener(9, this);
        }
        // Replaces the empty initial list with the saved gifts and notifies over their range, 0 to
        // size.
        GiftList giftList = ResumeState.gifts;
        if (giftList != null && giftAdapter != null) {
            giftAdapter.gifts = giftList;
            giftAdapter.notifyItemRangeChanged(0, giftList.size());
        }
        
        ApplyInsetsCallback listener = new ApplyInsetsCallback(8);
        WeakHashMap viewMap = ViewCompatTags.viewMap;
        // Installs the insets callback on the list so system-bar insets reach it under
        // edge-to-edge.
        InsetsSupport.setInsetsListener(recyclerView, listener);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home arrow finishes the activity, but the item still goes to super and super's
        // result is returned.
        Checks.paramNotNull("menuItem", menuItem);
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void updateGifts(GiftList gifts) {
        Checks.paramNotNull("arrayList", gifts);
        // An empty list is ignored, so the current gifts stay shown; a non-empty one replaces them
        // with a full refresh.
        if (!gifts.isEmpty()) {
            GiftAdapter adapter = this.giftAdapter;
            if (adapter != null) {
                adapter.gifts = gifts;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
