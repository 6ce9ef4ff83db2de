/*
 * A Runnable whose run method switches on an integer kind fixed at construction and casts target
 * to whatever that kind works on, so posting an instance schedules one of many unrelated UI,
 * audio, billing, font and storage tasks. Kinds missing from the switch fall to the default
 * branch, which stops a voice messaging service's playback. Only kind 12 reads extra, and it posts
 * its result to the main looper. Kind 18 delegates to deliverPending to flush a PendingKeysWriter.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioRecord;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import p.d.q.data.RemoteConfig;
import p.d.q.widget.view.GiftSwitchView;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.AudioSelectorActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.SavedAudioActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceMessagingService;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.VoiceMessagingAdapter;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.ToggleImageView;

public final class TaskRunnable
implements Runnable {
    /**
     * Selects the branch in run; target must match the type that branch casts to, or run fails
     * with a ClassCastException.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(int n2, Object object) {
        this.kind = n2;
        this.target = object;
    }

    // Kind 12: the listener the loaded recommended apps are handed to (target is the application).
    public Object extra;

    /**
     * Only kind 12 reads extra; every other kind ignores it.
     */
    public TaskRunnable(int n2, Object object, Object extra) {
        this(n2, object);
        this.extra = extra;
    }

    /**
     * Clears the writer's queued-task reference, then, under the writer's monitor, takes a
     * snapshot of the key store only when the markable reference is marked, and resets the mark to
     * false while keeping the same store.
     */
    private final void deliverPending() {
        PendingKeysWriter writer = (PendingKeysWriter) this.target;
        AtomicReference atomicReference = (AtomicReference) writer.queuedTask;
        Map map = null;
        atomicReference.set(null);
        synchronized (writer) {
            if (((AtomicMarkableReference) writer.markedMap).isMarked()) {
                map = ((KeyStore) ((AtomicMarkableReference) writer.markedMap).getReference()).snapshot();
                AtomicMarkableReference markedMap = (AtomicMarkableReference) writer.markedMap;
                markedMap.set((KeyStore) markedMap.getReference(), false);
            }
        }
        // The file write runs outside the synchronized block, using the session id and the
        // writer's internal flag; if nothing was marked, nothing is written.
        if (map != null) {
            MetadataHolder metadata = (MetadataHolder) writer.metadata;
            ((KeyFileStore) metadata.store).writeKeys((String) metadata.sessionId, map, writer.internal);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone; from API 28 the platform recreate is used
                // directly.
                if (!activity.isFinishing()) {
                    Handler mainHandler = RecreateHelper.mainHandler;
                    Method relaunchMethod = RecreateHelper.relaunchMethod;
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // Below API 28 the activity is relaunched through the main thread via reflection when possible
                        if ((sdk != 26 && sdk != 27 || relaunchMethod != null)
                                && (RecreateHelper.stopMethod != null || RecreateHelper.stopMethodLegacy != null)) {
                            try {
                                Object token = RecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object mainThread = RecreateHelper.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        // Callbacks are registered before the relaunch and a
                                        // PairRunnable carrying the token is posted; the finally
                                        // block queues the CallbackRunnable whether or not the
                                        // relaunch call throws.
                                        RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        mainHandler.post(new PairRunnable(1, callbacks, token));
                                        boolean useRelaunch = sdk == 26 || sdk == 27;
                                        try {
                                            if (useRelaunch) {
                                                Integer zero = 0;
                                                // invoke needs exactly nine arguments to match the
                                                // reflected method: the token, 0, false flags and
                                                // nulls.
                                                Object[] args = new Object[9];
                                                args[0] = token;
                                                args[1] = null;
                                                args[2] = null;
                                                args[3] = zero;
                                                Boolean no = Boolean.FALSE;
                                                args[4] = no;
                                                args[5] = null;
                                                args[6] = null;
                                                args[7] = no;
                                                args[8] = no;
                                                relaunchMethod.invoke(mainThread, args);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            mainHandler.post(new CallbackRunnable(1, application, callbacks));
                                        }
                                        // Returning here skips the fallback recreate, so the
                                        // activity is relaunched only once.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            case 2: {
                AudioSelectorActivity activity = (AudioSelectorActivity) this.target;
                activity.loadAudios(activity.getSearchQuery());
                return;
            }
            case 3: {
                BillingManager billing = (BillingManager) ((BillingStarter) this.target).billing;
                // In-app and subscription purchases are queried with callbacks that share one map
                // and one handler and differ only in their last argument, so the results of both
                // queries are collected in the same map.
                ItemClickHandler handler = new ItemClickHandler(1, billing);
                HashMap map = new HashMap<>();
                PurchasesCallback inappCallback = new PurchasesCallback(map, handler, 0);
                billing.queryPurchases("inapp", billing.inappProducts, inappCallback);
                PurchasesCallback subsCallback = new PurchasesCallback(map, handler, 1);
                billing.queryPurchases("subs", billing.subsProducts, subsCallback);
                return;
            }
            case 4: {
                AudioRecorder recorder = (AudioRecorder) this.target;
                try {
                    // The AudioRecord and output stream are created only when absent, so a later
                    // run reuses them; the recorder is built at 44100 Hz with the recorder's
                    // buffer size.
                    if (recorder.audioRecord == null) {
                        Objects.requireNonNull(recorder.config);
                        Objects.requireNonNull(recorder.config);
                        Objects.requireNonNull(recorder.config);
                        Objects.requireNonNull(recorder.config);
                        int bufferSize = recorder.bufferSize;
                        recorder.audioRecord = new AudioRecord(1, 44100, 16, 2, bufferSize);
                    }
                    if (recorder.outputStream == null) {
                        File outputFile = recorder.outputFile;
                        recorder.outputStream = new FileOutputStream(outputFile);
                    }
                    recorder.audioRecord.startRecording();
                    recorder.writer.running = true;
                    recorder.writer.write(recorder.audioRecord, recorder.bufferSize, recorder.outputStream, recorder.listener);
                } catch (IOException e) {
                    // Only IOException is caught here; other exceptions, such as one from
                    // startRecording, propagate out of run.
                    e.printStackTrace();
                }
                return;
            }
            case 7: {
                OneShotRunner runner = (OneShotRunner) this.target;
                // The pending callback is cleared only after it runs, so if it throws it stays set
                // and will run again on the next call.
                Runnable pending = runner.pending;
                if (pending != null) {
                    pending.run();
                    runner.pending = null;
                }
                return;
            }
            case 9: {
                DropdownIconDelegate delegate = (DropdownIconDelegate) this.target;
                // The icon's checked state and the popupShowing field both follow whether the
                // autocomplete popup is showing at this moment.
                boolean popupShowing = delegate.autoComplete.isPopupShowing();
                delegate.setIconChecked(popupShowing);
                delegate.popupShowing = popupShowing;
                return;
            }
            case 10: {
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                // All work is skipped when no callback is registered; the callback is checked
                // again under the same lock before delivery.
                synchronized (loader.lock) {
                    if (loader.loadCallback == null) {
                        return;
                    }
                }
                try {
                    FontResult font = loader.fetchFontInfo();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // A non-zero result code aborts with a RuntimeException, which the outer catch
                    // turns into onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiRepo repo;
                    try {
                        Method traceMethod = TraceSupport.sectionMethod;
                        // The outer trace section covers building the typeface and repo, and each
                        // inner section is closed in its own finally, so begin and end calls stay
                        // paired even when a step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontFetcher fontHelper = loader.fontHelper;
                        Context context = loader.context;
                        Objects.requireNonNull(fontHelper);
                        FontResult[] fonts = new FontResult[]{font};
                        TypefaceImpl impl = TypefaceFactory.impl;
                        TraceSections.begin("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = impl.createFromFonts(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FontFiles.mapFile(loader.context, font.uri);
                        // Both the memory-mapped font file and the typeface are required; either
                        // one being null fails the load.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            EmojiMetadata metadata = MetadataReader.read(buffer);
                            repo = new EmojiRepo(typeface, metadata);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, so a callback cleared during the
                    // load receives nothing; cleanUp runs after both success and failure.
                    synchronized (loader.lock) {
                        LoadCallback callback = loader.loadCallback;
                        if (callback != null) {
                            callback.onLoaded(repo);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable e) {
                    synchronized (loader.lock) {
                        LoadCallback callback = loader.loadCallback;
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }
            case 11: {
                GiftSwitchView view = (GiftSwitchView) this.target;
                // An empty list does nothing, and an index past the end wraps to 0; for example,
                // currentIndex 3 with 3 gifts becomes 0.
                if (!view.gifts.isEmpty()) {
                    if (view.currentIndex >= view.gifts.size()) {
                        view.currentIndex = 0;
                    }
                    // params holds the download URL, built from the base URL plus the gift's path,
                    // followed by the file name; each run starts the task on a new cached thread
                    // pool, and it reports to a handler bound to this view and gift.
                    String[] params = new String[2];
                    GiftItem gift = (GiftItem) view.gifts.get(view.currentIndex);
                    String fileName = gift.getFileName();
                    HashMap cache = GiftCache.entries;
                    String baseUrl = ServerConfig.baseUrl;
                    params[0] = StringUtil.concat(baseUrl, ((GiftItem) view.gifts.get(view.currentIndex)).getPath());
                    params[1] = fileName;
                    ItemClickHandler handler = new ItemClickHandler(view, gift);
                    LoadAudiosTask task = new LoadAudiosTask(0);
                    task.listener = handler;
                    task.executeOnExecutor(Executors.newCachedThreadPool(), params);
                }
                return;
            }
            case 12: {
                // Runs on the loader thread MainActivity starts. The gift feed has no server here, so
                // the list is whatever the remote config holds (empty by default). The listener is
                // kept in RecommendCache, which MainActivity.onDestroy clears; it is read again on the
                // main thread so a destroyed screen is not called.
                RecommendCache.listener = (RecommendedAppsListener) this.extra;
                // The list is filled from the first remote config property on this thread, and the
                // posted lambda captures the same list instance.
                AppInfoList apps = new AppInfoList();
                apps.addAll((GiftList) RemoteConfig.giftListConfig.getValue(RemoteConfig.INSTANCE, RemoteConfig.properties[0]));
                new Handler(Looper.getMainLooper()).post(() -> {
                    RecommendedAppsListener listener = RecommendCache.listener;
                    if (listener != null) {
                        listener.onRecommendedAppsLoaded(apps);
                    }
                });
                return;
            }
            case 15: {
                SavedAudioActivity activity = (SavedAudioActivity) this.target;
                String path = activity.searchQuery;
                AsyncTask task = activity.loadTask;
                // Any load still running is cancelled with interruption before a new task for the
                // current query replaces it, so only the latest query's task is kept.
                if (task != null) {
                    task.cancel(true);
                    activity.loadTask = null;
                }
                activity.loadTask = new LoadAudiosTask(3, activity).execute(new String[]{path});
                return;
            }
            case 18: {
                this.deliverPending();
                return;
            }
            case 19: {
                VoiceEditorActivity activity = (VoiceEditorActivity) this.target;
                int mode = VoiceEditorActivity.DEFAULT_MODE;
                // Ends the keep-screen-on state and unchecks the play toggle when it exists.
                activity.stopKeepScreenOn();
                ToggleImageView playToggle = activity.playToggle;
                if (playToggle != null) {
                    playToggle.setChecked(false);
                }
                return;
            }
            case 20: {
                VoiceMessagingAdapter adapter = (VoiceMessagingAdapter) this.target;
                int count = VoiceMessagingService.runningCount;
                // Refreshes the adapter's progress display.
                adapter.refreshProgress();
                return;
            }
            default: {
                // Every kind not matched above, including 1, lands here, so target must be a
                // ServiceRef whose service has its playback stopped.
                VoiceMessagingService service = (VoiceMessagingService) ((ServiceRef) this.target).service;
                AudioPlayer player = service.player;
                service.stopPlayback();
                return;
            }
        }
    }
}
