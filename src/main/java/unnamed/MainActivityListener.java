/*
 * One object built around the home MainActivity acts as its window-insets listener, its list item
 * click listener and its drawer listener. Row taps change the MainAdapter's selected audio, may
 * release the adapter's MediaPlayer, and then redraw the list. Drawer taps start the remove-ads
 * purchase, open the gift list or show the privacy options form, and every drawer tap ends by
 * closing the drawer.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.navigation.NavigationView;

import p.d.q.gift.GiftListActivity;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.MainActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.MainAdapter;

/**
 * The home screen's listener in three roles: it pads the content by the system bars, selects a
 * tapped saved-audio row, and runs the drawer's items.
 */
public final class MainActivityListener implements OnApplyWindowInsetsListener,
        BaseQuickAdapter.OnItemClickListener, NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // setPadding replaces any padding the view already had, so the padding is exactly the
        // system bar sizes.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned as received, not consumed.
        return insets;
    }

    /**
     * A tap on an audio row selects it (a second tap deselects it); a row of another audio that was
     * playing inline is stopped.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        // A tap on a date header, or on anything that isn't a SectionItem, does nothing.
        if (!(item instanceof SectionItem) || ((SectionItem) item).isHeader) {
            return;
        }
        MainAdapter mainAdapter = activity.adapter;
        SavedAudio audio = ((SectionItem) item).t;
        // The comparison is by identity. If A is selected, tapping A selects nothing and tapping B
        // selects B.
        mainAdapter.setSelectedAudio(audio == mainAdapter.getSelectedAudio() ? null : audio);
        MediaPlayer mediaPlayer = mainAdapter.getMediaPlayer();
        // Only a player loaded with another file is released, so tapping the row that is playing
        // keeps it playing. The player and the path are cleared together so that they stay in
        // step.
        if (mediaPlayer != null && !TextUtils.equals(mainAdapter.getPlayingPath(), audio.path)) {
            mediaPlayer.release();
            mainAdapter.setMediaPlayer(null);
            mainAdapter.setPlayingPath(null);
        }
        // A full refresh redraws both the old selection and the new one.
        mainAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.removeAdsItem) {
            AnalyticsProvider analytics = Analytics.provider;
            analytics.with(activity).logEvent("Purchase", "start");
            analytics.with(activity).logEvent("MainActivity", "remove_ads_1");
            // The purchase runs as a coroutine in the activity's lifecycle scope, so it is
            // cancelled if the activity is destroyed.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new RemoveAdsTask(activity, null), 3);
        } else if (id == R.id.recommendedAppsItem) {
            activity.startActivity(new Intent(activity, GiftListActivity.class));
        } else if (id == R.id.privacySettingsItem) {
            ((ConsentInfo) CounterHolder.instanceHolder.get(activity).consentInfo).showPrivacyOptionsForm(activity);
        }
        ((MainBinding) activity.getBinding()).drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true makes NavigationView treat the item as selected; unknown ids still reach
        // the drawer close above.
        return true;
    }
}
