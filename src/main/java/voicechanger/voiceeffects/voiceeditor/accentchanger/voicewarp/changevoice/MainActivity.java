/*
 * Runs the app's main screen: a list with action headers, a navigation drawer, and menu items for
 * removing ads and showing recommended apps. initViews sets up the toolbar, the icon directory and
 * gift index, a background loader, the list adapter with its load task, and the drawer. Static
 * ResumeState fields (iconDir, giftViewIndex, recommendedApps) tie the parts together.
 * onRecommendedAppsLoaded stores the list and invalidates the options menu, and
 * onPrepareOptionsMenu then attaches the GiftSwitchView and schedules its repeating switch task.
 * Drawer items follow the same visibility rules. onDestroy writes giftViewIndex back to
 * LocalConfig and clears the recommended-app state.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.AbstractCollection;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import p.d.q.data.LocalConfig;
import p.d.q.widget.view.GiftSwitchView;

import unnamed.Checks;
import unnamed.ConsentInfo;
import unnamed.InsetsHelper;
import unnamed.CounterHolder;
import unnamed.MainActivityListener;
import unnamed.RemoveAdsTask;
import unnamed.ListOwner;
import unnamed.ActionBarHelper;
import unnamed.HeaderClickListener;
import unnamed.ViewCompatTags;
import unnamed.MainBindingInflater;
import unnamed.MainLoadTask;
import unnamed.ResumeState;
import unnamed.DialogHelper;
import unnamed.RecommendedAppsListener;
import unnamed.AppInfoList;
import unnamed.MainBinding;
import unnamed.ViewFinder;
import unnamed.TaskRunnable;
import unnamed.ClickAction;
import unnamed.AnalyticsProvider;
import unnamed.PackageUtils;
import unnamed.CoroutineLauncher;
import unnamed.RecommendCache;
import unnamed.Analytics;
import unnamed.DrawerToggle;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.MainAdapter;

public final class MainActivity extends ListOwner implements RecommendedAppsListener {
    /**
     * Assigned at the end of list setup in initViews, after it is bound to the recycler view.
     */
    public MainAdapter adapter;
    /**
     * Created in initViews; the checks before each use throw if it was never assigned.
     */
    public DrawerToggle drawerToggle;
    /**
     * Taken from the gift menu item's action view in onCreateOptionsMenu; null when that item is
     * missing or its view is not a GiftSwitchView.
     */
    public GiftSwitchView giftSwitchView;

    public MainActivity() {
        super(MainBindingInflater.INSTANCE);
    }

    @Override
    public final void initViews(Bundle bundle) {
        setToolbar(((MainBinding) getBinding()).toolbar);
        String resumeStatePrefsDir = ResumeState.iconDir;
        // Only when the com.android.vending package is installed: creates <filesDir>/icon/ if
        // needed, stores that path in ResumeState.iconDir, and restores the gift index that
        // onDestroy saved.
        if (PackageUtils.isInstalled(this, "com.android.vending")) {
            String iconDir = getFilesDir() + "/icon/";
            ResumeState.iconDir = iconDir;
            File file = new File(iconDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            LocalConfig localConfig = LocalConfig.INSTANCE;
            // Reads property index 1, the same slot onDestroy writes giftViewIndex back to.
            ResumeState.giftViewIndex = ((Number) LocalConfig.giftIconIndexProp.getValue(localConfig, LocalConfig.properties[1])).intValue();
        }
        Context application = getApplication();
        Checks.checkValueNotNull("getApplication(...)", application);
        Context applicationContext = application.getApplicationContext();
        // Checks again through the application context; a null context counts as the package being
        // absent.
        boolean hasPlayStore = applicationContext != null ? PackageUtils.isInstalled(applicationContext, "com.android.vending") : false;

        LocalConfig localConfig2 = LocalConfig.INSTANCE;
        // The loader thread starts only with the package present and no premium; an exception
        // while starting it is printed and ignored.
        if (hasPlayStore && !localConfig2.isPremium()) {
            try {
                TaskRunnable loaderTask = new TaskRunnable(12, application, this);
                new Thread(loaderTask).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ActionBarHelper actionBar = getActionBarHelper();
        if (actionBar != null) {
            actionBar.setTitleText(getString(R.string.app_name));
        }

        DialogHelper.show(this, false, true);

        LinearLayout linearLayout = ((MainBinding) getBinding()).contentLayout;
        MainActivityListener insetsListener = new MainActivityListener(this);
        WeakHashMap weakHashMap = ViewCompatTags.cache;
        // Registers an insets listener on the content layout.
        InsetsHelper.setInsetsListener(linearLayout, insetsListener);

        ((MainBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The same header layout is inflated twice: once as the list header and once as the empty
        // view. The two copies differ only in the visibility of the how-to text.
        MainAdapter mainAdapter = new MainAdapter();
        mainAdapter.setHeaderView(createHeaderView(false));
        mainAdapter.setEmptyView(createHeaderView(true));
        mainAdapter.bindToRecyclerView(((MainBinding) getBinding()).recyclerView);
        mainAdapter.setOnItemClickListener(new MainActivityListener(this));
        this.adapter = mainAdapter;
        // Launched on the lifecycle scope, so the load is cancelled when the activity is
        // destroyed; reloadOnChanges then keeps the list in step with later changes.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new MainLoadTask(this, null), 3);
        MainLoadTask.reloadOnChanges(this);
        this.drawerToggle = new DrawerToggle(this, ((MainBinding) getBinding()).drawerLayout, ((MainBinding) getBinding()).toolbar);
        DrawerLayout drawer = ((MainBinding) getBinding()).drawerLayout;
        DrawerToggle toggle = this.drawerToggle;
        // The toggle was assigned just above, so this guard cannot fire here.
        if (toggle == null) {
            Checks.throwUninitialized("actionBarDrawerToggle");
            throw null;
        }
        drawer.addDrawerListener(toggle);
        String iconDir2 = ResumeState.iconDir;
        // Remove Ads shows only for non-premium users. Recommended apps also needs a non-empty
        // list, and onRecommendedAppsLoaded refreshes it later.
        boolean isRemoveAdsEnabled = !localConfig2.isPremium();
        ((MainBinding) getBinding()).navigationView.getMenu().findItem(R.id.removeAdsItem).setVisible(isRemoveAdsEnabled);
        MenuItem recommendedItem = ((MainBinding) getBinding()).navigationView.getMenu().findItem(R.id.recommendedAppsItem);
        AbstractCollection iconList = ResumeState.recommendedApps;
        boolean hasRecommendedApps = iconList != null && !iconList.isEmpty();
        recommendedItem.setVisible(hasRecommendedApps && isRemoveAdsEnabled);
        ((MainBinding) getBinding()).navigationView.setNavigationItemSelectedListener(new MainActivityListener(this));
        DrawerToggle syncToggle = this.drawerToggle;
        if (syncToggle == null) {
            Checks.throwUninitialized("actionBarDrawerToggle");
            throw null;
        }
        // sync the drawer indicator with the drawer's current state
        syncToggle.syncState();

    }

    /**
     * The privacy settings item shows only when the consent status read from the shared holder
     * equals 3.
     */
    @Override
    public final void updatePrivacyMenuItem() {
        String iconDir = ResumeState.iconDir;
        ((MainBinding) getBinding()).navigationView.getMenu().findItem(R.id.privacySettingsItem)
                .setVisible(((ConsentInfo) CounterHolder.instanceHolder.get(this).consentInfo).getStatus() == 3);
    }

    /**
     * Re-applies the drawer visibility rules from initViews, then invalidates the options menu so
     * onPrepareOptionsMenu re-evaluates the gift item.
     */
    @Override
    public final void updateAdsMenuItems() {
        String iconDir = ResumeState.iconDir;
        boolean isRemoveAdsEnabled = !LocalConfig.INSTANCE.isPremium();
        ((MainBinding) getBinding()).navigationView.getMenu().findItem(R.id.removeAdsItem).setVisible(isRemoveAdsEnabled);
        ((MainBinding) getBinding()).navigationView.getMenu().findItem(R.id.recommendedAppsItem).setVisible(isRemoveAdsEnabled
                && ResumeState.recommendedApps != null && !ResumeState.recommendedApps.isEmpty());
        invalidateOptionsMenu();
    }

    /**
     * Inflates without attaching to the recycler view, so the adapter can place the view itself.
     * Required children are looked up in order, with i tracking the ID being checked. If btnRecord
     * is missing, for example, i is R.id.btnRecord and the exception names that resource.
     */
    public final ConstraintLayout createHeaderView(boolean isEmptyView) {
        View inflate = getLayoutInflater().inflate(R.layout.layout_header_actions, ((MainBinding) getBinding()).recyclerView, false);
        int i = R.id.btnOpenFile;
        Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.btnOpenFile);
        if (button != null) {
            i = R.id.btnRecord;
            Button button2 = (Button) ViewFinder.findChildViewById(inflate, R.id.btnRecord);
            if (button2 != null) {
                i = R.id.btnViewSample;
                Button button3 = (Button) ViewFinder.findChildViewById(inflate, R.id.btnViewSample);
                if (button3 != null) {
                    i = R.id.btnVoiceMessage;
                    Button button4 = (Button) ViewFinder.findChildViewById(inflate, R.id.btnVoiceMessage);
                    if (button4 != null) {
                        i = R.id.tvHowToUse;
                        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvHowToUse);
                        if (textView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            Checks.checkValueNotNull("getRoot(...)", constraintLayout);
                            // Each header button gets its own listener index, 0 to 3.
                            button4.setOnClickListener(new HeaderClickListener(this, 0));
                            button.setOnClickListener(new HeaderClickListener(this, 1));
                            button2.setOnClickListener(new HeaderClickListener(this, 2));
                            button3.setOnClickListener(new HeaderClickListener(this, 3));
                            // The how-to text's visibility depends on isEmptyView, so it differs
                            // between the header copy and the empty-view copy.
                            textView.setVisibility(true != isEmptyView ? 8 : 0);
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Checks.checkParameterNotNull("menu", menu);
        getMenuInflater().inflate(R.menu.menu_main, menu);
        String iconPath = ResumeState.iconDir;
        boolean isRemoveAdsVisible = !LocalConfig.INSTANCE.isPremium();
        MenuItem findItem = menu.findItem(R.id.removeAdsItem);
        if (findItem != null) {
            findItem.setVisible(isRemoveAdsVisible);
        }
        MenuItem findItem2 = menu.findItem(R.id.ml_menu_gift);
        GiftSwitchView giftSwitchView = null;
        View actionView = findItem2 != null ? findItem2.getActionView() : null;
        if (actionView instanceof GiftSwitchView) {
            giftSwitchView = (GiftSwitchView) actionView;
        }
        this.giftSwitchView = giftSwitchView;
        return true;
    }

    @Override
    public final void onDestroy() {
        // Persists giftViewIndex so the next initViews with the package installed restores it. It
        // then clears the recommended list, its cache and its listener before the base teardown.
        String resumeStatePrefsDir = ResumeState.iconDir;
        LocalConfig localConfig = LocalConfig.INSTANCE;
        int giftViewIndex = ResumeState.giftViewIndex;
        LocalConfig.giftIconIndexProp.setValue(localConfig, LocalConfig.properties[1], giftViewIndex);
        ResumeState.recommendedApps = null;
        RecommendCache.cache.reset();
        RecommendCache.listener = null;
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Checks.checkParameterNotNull("item", menuItem);
        // Logs two analytics events, then starts the remove-ads flow on the lifecycle scope and
        // reports the item as handled.
        if (menuItem.getItemId() == R.id.removeAdsItem) {
            AnalyticsProvider analytics = Analytics.provider;
            analytics.with(this).logEvent("Purchase", "start");
            analytics.with(this).logEvent("MainActivity", "remove_ads_1");
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new RemoveAdsTask(this, null), 3);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem findItem = menu != null ? menu.findItem(R.id.ml_menu_gift) : null;
        if (PackageUtils.isInstalled(this, "com.android.vending")) {
            AbstractCollection iconList = ResumeState.recommendedApps;
            if (iconList != null && !iconList.isEmpty() && !LocalConfig.INSTANCE.isPremium()) {
                if (findItem != null) {
                    findItem.setVisible(true);
                }
                GiftSwitchView giftSwitchView = this.giftSwitchView;
                boolean isPremium = LocalConfig.INSTANCE.isPremium();
                if (isPremium) {
                    if (findItem != null) {
                        findItem.setVisible(false);
                    }
                    return true;
                }
                // If the view already has an executor and a future that is not cancelled, it is
                // only re-attached. This keeps repeated menu preparations from scheduling a second
                // repeating task.
                if (!isFinishing() && findItem != null && giftSwitchView != null) {
                    if (giftSwitchView.executor != null) {
                        Future future = giftSwitchView.future;
                        if (future != null && !future.isCancelled()) {
                            ExecutorService executor = giftSwitchView.executor;
                            Checks.checkNotNull(executor);
                            if (!executor.isShutdown()) {
                                findItem.setActionView(giftSwitchView);
                                return true;
                            }
                        }
                    }
                    // Otherwise it feeds the list to the view, attaches it, and schedules
                    // switchTask at a fixed rate, starting at once and repeating every intervalMs.
                    // Exceptions while scheduling are printed and ignored.
                    giftSwitchView.setGift(ResumeState.recommendedApps);
                    findItem.setActionView(giftSwitchView);
                    try {
                        ScheduledExecutorService scheduledExecutorService = giftSwitchView.executor;
                        Checks.checkNotNull(scheduledExecutorService);
                        if (!scheduledExecutorService.isShutdown()) {
                            ScheduledExecutorService scheduledExecutorService2 = giftSwitchView.executor;
                            Checks.checkNotNull(scheduledExecutorService2);
                            giftSwitchView.future = scheduledExecutorService2.scheduleAtFixedRate(giftSwitchView.switchTask, 0L, giftSwitchView.intervalMs, TimeUnit.MILLISECONDS);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The click listener is set on the action view the item now holds.
                    View actionView = findItem.getActionView();
                    if (actionView != null) {
                        actionView.setOnClickListener(new ClickAction(2, giftSwitchView, this));
                        return true;
                    }

                }
                return true;
            }
        }

        // Reached when the package is missing, the list is empty or null, or the user is premium:
        // hides the gift item if the menu has one.
        if (findItem == null) {
            return true;
        }
        findItem.setVisible(false);
        return true;
    }

    @Override
    public final void onRecommendedAppsLoaded(AppInfoList arrayList) {
        Checks.checkParameterNotNull("arrayList", arrayList);
        ResumeState.updateRecommendedApps(arrayList);
        invalidateOptionsMenu();

        MenuItem findItem = ((MainBinding) getBinding()).navigationView.getMenu().findItem(R.id.recommendedAppsItem);
        AbstractCollection iconList = ResumeState.recommendedApps;
        findItem.setVisible(iconList != null && !iconList.isEmpty() && !LocalConfig.INSTANCE.isPremium());
    }
}
