/*
 * Shows a gift screen whose ViewPager gets a single page titled from rd_gift_title. onCreate
 * enables edge-to-edge drawing, inflates the layout, requests dark status-bar icons, wires the two
 * header buttons to this activity's onClick, and attaches the pager adapter. The back button
 * closes the screen and the ads icon shows a short toast.
 */
package p.d.q.gift;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import unnamed.Api26;
import unnamed.Api30;
import unnamed.Api35;
import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.EdgeToEdgeHelper;
import androidx.fragment.app.FragmentManager;
import unnamed.GiftPagerAdapter;
import unnamed.InsetsControllerLegacy;
import unnamed.WindowInsetsHelper;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

public final class GiftGridActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Checks.paramNotNull("view", view);
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_ads) {
            Toast.makeText(this, R.string.rd_content_tips, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdgeHelper.enable(this);
        setContentView(R.layout.rd_activity_gift_grid);

        Window window = getWindow();
        View view = getWindow().getDecorView();
        WindowInsetsHelper helper = new WindowInsetsHelper(view);
        // Picks the insets controller by API level (35 and up, 30–34, 26–29, otherwise legacy);
        // every branch receives the same light-status-bar request.
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new Api35(window, helper)
                : sdkInt >= 30 ? new Api30(window, helper)
                : sdkInt >= 26 ? new Api26(window, helper)
                : new InsetsControllerLegacy(window, helper))
                .setAppearanceLightStatusBars(true);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_ads).setOnClickListener(this);

        // One title means the adapter is given a single page.
        ArrayList list = new ArrayList();
        list.add(getString(R.string.rd_gift_title));

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Checks.notNull(supportFragmentManager);
        GiftPagerAdapter pagerAdapter = new GiftPagerAdapter(supportFragmentManager);
        pagerAdapter.titles = list;
        viewPager.setAdapter(pagerAdapter);
    }
}
