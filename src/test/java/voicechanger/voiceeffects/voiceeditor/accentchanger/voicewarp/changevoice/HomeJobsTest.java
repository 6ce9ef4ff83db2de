/*
 * Robolectric tests for the home screen and for app start. They cover the saved-audio list grouped
 * into day sections, a row's player and share button, the header buttons and their permission
 * paths, the gift and recommended-app items, and the remove-ads purchase. start() builds
 * MainActivity and keeps its controller, so tearDown can destroy it. tearDown also resets static
 * state that outlives a test: the purchase flag, the gift_list config, ResumeState.gifts and the
 * consent status. The list is loaded off the main thread, so checks on it go through
 * TestFiles.waitFor. Rows are located only after list() forces a layout.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice;

import static voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.TestFiles.waitFor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;
import p.d.q.data.LocalConfig;
import p.d.q.data.RemoteConfig;
import p.d.q.gift.GiftListActivity;
import unnamed.*;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioQueries;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws Exception {
        // Runs pause, stop and destroy in lifecycle order so that nothing from this test's
        // activity keeps running into the next one.
        if (controller != null) controller.pause().stop().destroy();
        LocalConfig.isPurchasedProp.setValue(LocalConfig.INSTANCE, LocalConfig.properties[2], false);
        Kotrconf.values.put("gift_list", "");
        ResumeState.gifts = null;
        consentStatus(0);
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the work that setup() posted to the main looper before the test reads any views.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static String names(MainActivity a) {
        StringBuilder s = new StringBuilder();
        // Adapter data mixes header and row SectionItems; headers print as "[header]" and rows as
        // their SavedAudio name, all joined by spaces, for example "[day] second first".
        for (Object o : a.adapter.getData()) {
            SectionItem item = (SectionItem) o;
            s.append(item.isHeader ? "[" + item.header + "]" : ((SavedAudio) item.t).name).append(' ');
        }
        return s.toString().trim();
    }

    private static RecyclerView list(MainActivity a) {
        RecyclerView list = ((MainBinding) a.getBinding()).recyclerView;
        // A RecyclerView creates child rows only after measure and layout, so every lookup forces
        // an exact 480 by 1600 pass; a click that rebinds rows is picked up the same way.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static View row(MainActivity a, String name) {
        RecyclerView list = list(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without tv_file_name, such as the header, give null and are skipped.
            TextView t = list.getChildAt(i).findViewById(R.id.tv_file_name);
            if (t != null && name.contentEquals(t.getText())) return list.getChildAt(i);
        }
        // Fails with the wanted name when no laid-out row shows it.
        throw new AssertionError(name);
    }

    private static Menu drawer(MainActivity a) {
        return ((MainBinding) a.getBinding()).navigationView.getMenu();
    }

    private static Menu toolbar(MainActivity a) {
        return ((MainBinding) a.getBinding()).toolbar.getMenu();
    }

    private static void consentStatus(int status) throws Exception {
        // Sets the private int field status on the app's consent info by reflection; tearDown puts
        // it back to 0.
        Field f = ConsentInfo.class.getDeclaredField("status");
        f.setAccessible(true);
        f.setInt(CounterHolder.instanceHolder.get(RuntimeEnvironment.getApplication()).consentInfo, status);
    }

    private static GiftList giftsWithPlayStore() {
        PackageInfo store = new PackageInfo();
        // Installs a package named com.android.vending, so code that checks for it finds it.
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        GiftList gifts = new GiftList();
        for (String p : new String[] {"com.example.one", "com.example.two"}) {
            GiftItem g = new GiftItem();
            g.packageName = p;
            g.name = p;
            g.fileName = p + ".png";
            g.path = p + ".png";
            gifts.add(g);
        }
        // The same list object is stored in the config, so a caller that clears the returned list
        // also empties the configured gifts.
        Kotrconf.values.put("gift_list", gifts);
        return gifts;
    }

    @Test
    public void a1_appStartOpensDatabaseFoldersAndConfig() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // App start must set App.instance, create a database named after the package, set the temp
        // record folder, leave the gift list config empty and register log trees.
        assertSame(app, App.instance);
        assertTrue(app.getDatabasePath(app.getPackageName() + ".db").exists());
        assertEquals(app.getFilesDir() + "/temp_record_files", App.tempRecordDir);
        assertTrue(((GiftList) RemoteConfig.giftListConfig.getValue(RemoteConfig.INSTANCE, RemoteConfig.properties[0])).isEmpty());
        SavedAudio saved = TestFiles.saved(App.savedAudioDir, "one", 1000L, 100);
        assertEquals(saved.path, SavedAudioQueries.queryAllBySavedDate().get(0).path);
        assertTrue(LogRegistry.treeArray.length > 0);
    }

    @Test
    public void a2_homeListFollowsSavesAndDeletes() throws Exception {
        TestFiles.saved(App.savedAudioDir, "first", 5000L, 100);
        MainActivity a = start();
        // The header is the medium date of the saved time in the default zone; 5000 and 6000 ms
        // fall on the same day, so both rows share one header.
        String day = "[" + DateFormat.getDateInstance(DateFormat.MEDIUM).format(5000L) + "]";
        waitFor(() -> names(a).equals(day + " first"));

        SavedAudio second = TestFiles.saved(App.savedAudioDir, "second", 6000L, 100);
        // Posting NEW_AUDIO_FILE must put the new save above the older one under the same header.
        LiveEventBus.get("NEW_AUDIO_FILE").post(second);
        waitFor(() -> names(a).equals(day + " second first"));
        // Runs the delete directly with no dialog; the list must then drop the row.
        new DeleteTask(null, Arrays.asList(second)).onClick(null, 0);
        waitFor(() -> names(a).equals(day + " first"));
    }

    @Test
    public void a3_rowSelectsPlaysSeeksAndShares() throws Exception {
        TestFiles.forgetFileProviderRoots();
        SavedAudio audio = TestFiles.saved(App.savedAudioDir, "take", 5000L, 2000);
        // ShadowMediaPlayer plays a data source only after media info is registered for it; here
        // it gets a 2000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.path), new ShadowMediaPlayer.MediaInfo(2000, 0));
        MainActivity a = start();
        // Two entries means one day header plus the single row.
        waitFor(() -> a.adapter.getData().size() == 2);
        // Tapping the row background selects it: bold name, player group visible, date hidden.
        row(a, "take").findViewById(R.id.view_bg_detail).performClick();
        View row = row(a, "take");
        assertSame(Typeface.DEFAULT_BOLD, ((TextView) row.findViewById(R.id.tv_file_name)).getTypeface());
        assertEquals(View.VISIBLE, row.findViewById(R.id.group_player).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_date).getVisibility());

        row.findViewById(R.id.iv_play).performClick();
        MediaPlayer player = a.adapter.getMediaPlayer();
        assertTrue(player.isPlaying());
        ShadowLooper.idleMainLooper();
        SeekBar bar = row(a, "take").findViewById(R.id.sb_player);
        // Setting progress to 1500 and ending the drag must seek the player to at least 1500 ms.
        bar.setProgress(1500);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        ShadowLooper.idleMainLooper();
        assertTrue(player.getCurrentPosition() >= 1500);
        row(a, "take").findViewById(R.id.iv_play).performClick();
        assertFalse(player.isPlaying());

        row(a, "take").findViewById(R.id.iv_share).performClick();
        // Share starts a chooser whose inner ACTION_SEND streams a uri ending in the file name
        // take.wav.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("take.wav"));
    }

    @Test
    public void a4_headerButtonsOpenTheirScreensAfterPermissions() {
        MainActivity a = start();
        View header = list(a).getChildAt(0);
        // Without overlay permission the voice-message button opens overlay settings; with it, the
        // button starts VoiceMessagingService.
        ShadowSettings.setCanDrawOverlays(false);
        header.findViewById(R.id.btnVoiceMessage).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        header.findViewById(R.id.btnVoiceMessage).performClick();
        assertEquals(VoiceMessagingService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());

        header.findViewById(R.id.btnRecord).performClick();
        // Without RECORD_AUDIO, Record requests the permission; a denial delivered with request
        // code 102 and result -1 starts nothing.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(shadowOf(a).getNextStartedActivity().getAction().endsWith("REQUEST_PERMISSIONS"));
        a.onRequestPermissionsResult(102, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {-1});
        assertNull(shadowOf(a).getNextStartedActivity());

        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        // Once permissions are granted, the three buttons start their screens, which are checked
        // in click order.
        header.findViewById(R.id.btnOpenFile).performClick();
        header.findViewById(R.id.btnRecord).performClick();
        header.findViewById(R.id.btnViewSample).performClick();
        for (Class<?> screen : new Class<?>[] {SavedAudioActivity.class, RecorderActivity.class, AudioSelectorActivity.class}) {
            assertEquals(screen.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void a5_recommendedAppsRotateAndOpenTheGiftList() throws Exception {
        for (GiftItem g : giftsWithPlayStore()) {
            // Writes a 4 by 4 PNG into the cache and registers it in GiftCache.entries under the
            // item's file name, so the switcher finds an icon for each gift.
            File icon = new File(RuntimeEnvironment.getApplication().getCacheDir(), g.fileName);
            try (FileOutputStream out = new FileOutputStream(icon)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            GiftCache.entries.put(g.fileName, icon.getPath());
        }
        MainActivity a = start();
        waitFor(() -> drawer(a).findItem(R.id.recommendedAppsItem).isVisible());
        waitFor(() -> toolbar(a).findItem(R.id.ml_menu_gift).isVisible() && a.giftSwitchView.getDrawable() != null);
        // Records the shown index, then waits for it to change, which proves the icons rotate.
        int shown = a.giftSwitchView.currentIndex;
        waitFor(() -> a.giftSwitchView.currentIndex != shown);

        // The privacy item is hidden at consent status 0 and shown after status 3 and
        // updatePrivacyMenuItem().
        assertFalse(drawer(a).findItem(R.id.privacySettingsItem).isVisible());
        consentStatus(3);
        a.updatePrivacyMenuItem();
        assertTrue(drawer(a).findItem(R.id.privacySettingsItem).isVisible());

        drawer(a).performIdentifierAction(R.id.recommendedAppsItem, 0);
        assertEquals(GiftListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removeAdsRunsThePurchaseWhichStaysUnpaid() {
        MainActivity a = start();
        // Both menus handle remove ads, but the purchase never completes, so the app stays
        // non-premium and both items stay visible.
        assertTrue(a.onOptionsItemSelected(toolbar(a).findItem(R.id.removeAdsItem)));
        drawer(a).performIdentifierAction(R.id.removeAdsItem, 0);
        ShadowLooper.idleMainLooper();
        assertFalse(LocalConfig.INSTANCE.isPremium());
        assertTrue(drawer(a).findItem(R.id.removeAdsItem).isVisible());
        assertTrue(toolbar(a).findItem(R.id.removeAdsItem).isVisible());
    }

    @Test
    public void itemsFollowPremiumStateAndListContents() throws Exception {
        // Empties the configured gift list; the sleep and idle let background loading post its
        // result first.
        giftsWithPlayStore().clear();
        MainActivity a = start();
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertTrue(toolbar(a).findItem(R.id.removeAdsItem).isVisible());
        assertFalse(drawer(a).findItem(R.id.recommendedAppsItem).isVisible());
        assertFalse(toolbar(a).findItem(R.id.ml_menu_gift).isVisible());
        controller.pause().stop().destroy();

        giftsWithPlayStore();
        // When purchased, neither stored recommended apps nor a delivered list may show remove
        // ads, recommended apps or the gift icon.
        LocalConfig.isPurchasedProp.setValue(LocalConfig.INSTANCE, LocalConfig.properties[2], true);
        MainActivity p = start();
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertNull(ResumeState.recommendedApps);
        AppInfoList loaded = new AppInfoList();
        loaded.addAll(giftsWithPlayStore());
        p.onRecommendedAppsLoaded(loaded);
        ShadowLooper.idleMainLooper();
        for (Menu m : new Menu[] {drawer(p), toolbar(p)}) {
            assertFalse(m.findItem(R.id.removeAdsItem).isVisible());
        }
        assertFalse(drawer(p).findItem(R.id.recommendedAppsItem).isVisible());
        assertFalse(toolbar(p).findItem(R.id.ml_menu_gift).isVisible());
    }

    @Test
    public void homeListIsInSavedDaySectionsNewestFirst() throws Exception {
        // Calendar.getInstance keeps the current milliseconds, and set() leaves them in place.
        // Morning is one second after midnight and night one second before the next midnight, so
        // they share a day. Eve, 2000 ms before morning, falls on the previous day, and later is
        // 400 days after night. The expected order is therefore the newest day first and the
        // newest row first within a day: later; night, morning; eve.
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 9, 0, 0, 1);
        long morning = c.getTimeInMillis();
        c.set(2024, Calendar.MARCH, 9, 23, 59, 59);
        long night = c.getTimeInMillis();
        TestFiles.saved(App.savedAudioDir, "morning", morning, 100);
        TestFiles.saved(App.savedAudioDir, "eve", morning - 2000, 100);
        TestFiles.saved(App.savedAudioDir, "night", night, 100);
        TestFiles.saved(App.savedAudioDir, "later", night + 86_400_000L * 400, 100);
        MainActivity a = start();
        DateFormat f = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String want = String.join(" ", "[" + f.format(night + 86_400_000L * 400) + "]", "later",
                "[" + f.format(night) + "]", "night", "morning", "[" + f.format(morning - 2000) + "]", "eve");
        waitFor(() -> names(a).equals(want));
    }
}
