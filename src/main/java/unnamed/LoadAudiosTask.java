/*
 * Runs one of four background jobs chosen by kind, with params[0] as the input: doInBackground
 * produces the result off the main thread, and onPostExecute hands it to the matching receiver.
 * Kinds 0 and 1 report to the listener fields, which are null-checked when read; kinds 2 and 3
 * cast target to their activity. Only kind 1 uses onPreExecute and progress updates, which travel
 * through reportProgress and publishProgress.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.AudioSelectorActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.SavedAudioActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioQueries;

/**
 * Background loads, by kind: 0 a gift icon download ([url, file name]) for listener, 1 the
 * editor's decode of a file for its waveform (told to listenerRef), 2 the audio selector's list of
 * device audio for a search keyword, 3 the saved-audio screen's list for its search text.
 */
public class LoadAudiosTask extends AsyncTask<String, Object, Object> {
    public final int kind;
    public final Object target;
    /** Kind 0: told the downloaded icon's path. */
    public ItemClickHandler listener;
    /** Kind 1: told the progress and the result; held weakly so the screen can go. */
    public WeakReference<ProgressListener> listenerRef;

    /**
     * Leaves target null, which suits only kinds 0 and 1, since kinds 2 and 3 dereference it.
     */
    public LoadAudiosTask(int kind) {
        this(kind, null);
    }

    public LoadAudiosTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    protected Object doInBackground(String... params) {
        // Kinds 1 to 3 take null as the keyword when no params are given. Kind 0 indexes params[0]
        // and params[1] directly, so it needs both.
        String keyword = params.length > 0 ? params[0] : null;
        switch (kind) {
            case 0:
                return download(params[0], params[1]);
            case 1:
                try {
                    return DecodedAudio.decode(keyword, this);
                } catch (Exception e) {
                    // Any decode failure becomes a null result, which onPostExecute still passes
                    // to onLoaded.
                    e.printStackTrace();
                    return null;
                }
            case 2: {
                AudioSelectorActivity activity = (AudioSelectorActivity) target;
                String sortOrder = (String) Prefs.localAudioSortOrder.getValue(Prefs.instance, Prefs.delegates[4]);
                // The unfiltered list is kept until the sort order changes; a keyword is queried.
                synchronized (activity.getLoadLock()) {
                    if (!TextUtils.isEmpty(keyword)) {
                        // A keyword query bypasses the cached list and runs every time.
                        return AudioFile.query(activity, sortOrder, keyword);
                    }
                    // The full list is queried only once, under the lock, so two concurrent loads
                    // cannot both fill it.
                    if (activity.getAudioList() == null) {
                        activity.setAudioList(AudioFile.query(activity, sortOrder, null));
                    }
                    // The adapter gets a copy, not the cached list itself.
                    return new ArrayList<>(activity.getAudioList());
                }
            }
            case 3: {
                // Newest first, so new audio added at the top keeps the order.
                ArrayList<SavedAudio> all = new ArrayList<>(SavedAudioQueries.queryAllBySavedDate());
                Collections.reverse(all);
                ArrayList<SavedAudio> shown = new ArrayList<>();
                for (SavedAudio audio : all) {
                    if (ActivityUtils.matches(audio.name, keyword)) {
                        shown.add(audio);
                    }
                }
                // Both lists go back: the full one becomes the screen's audioList, and the
                // filtered one feeds the adapter.
                return new Object[]{all, shown};
            }
            default:
                return null;
        }
    }

    @Override
    protected void onPreExecute() {
        // onPreExecute runs on the main thread before doInBackground; it does nothing for other
        // kinds or when the weak reference has been cleared.
        ProgressListener progress = kind == 1 && listenerRef != null ? listenerRef.get() : null;
        if (progress != null) {
            progress.onLoadStarted();
        }
    }

    /**
     * DecodedAudio.decode receives this task, and publishProgress delivers each value to
     * onProgressUpdate on the main thread.
     */
    void reportProgress(int percent) {
        publishProgress(percent);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        ProgressListener progress = kind == 1 && listenerRef != null ? listenerRef.get() : null;
        if (progress != null) {
            progress.onProgress((Integer) values[0]);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object result) {
        switch (kind) {
            case 0:
                if (listener != null) {
                    listener.onIconLoaded((String) result);
                }
                return;
            case 1: {
                // The screen may be gone by now; in that case the result is dropped.
                ProgressListener progress = listenerRef != null ? listenerRef.get() : null;
                if (progress != null) {
                    progress.onLoaded((DecodedAudio) result);
                }
                return;
            }
            case 2: {
                AudioSelectorActivity activity = (AudioSelectorActivity) target;
                if (activity.getAudioAdapter() != null) {
                    activity.getAudioAdapter().setNewData((List) result);
                }
                return;
            }
            case 3: {
                SavedAudioActivity activity = (SavedAudioActivity) target;
                Object[] lists = (Object[]) result;
                // audioList is updated even when there is no adapter to show the filtered list.
                activity.audioList = (ArrayList<SavedAudio>) lists[0];
                if (activity.savedAudioAdapter != null) {
                    activity.savedAudioAdapter.setNewData((List<SavedAudio>) lists[1]);
                }
                return;
            }
            default:
        }
    }

    /** Saves url's body as fileName in the icon folder (once); null when it cannot. */
    static String download(String url, String fileName) {
        // A cached path is used only while its file still exists; otherwise the icon is downloaded
        // again.
        Object cached = GiftCache.entries.get(fileName);
        if (cached instanceof String && new File((String) cached).exists()) {
            return (String) cached;
        }
        // An existing file with the same name is overwritten.
        File file = new File(ResumeState.iconDir, fileName);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Try-with-resources closes both streams before the finally block disconnects.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any failure, including an HTTP error status that makes getInputStream throw, deletes
            // the partial file and returns null without touching the cache.
            file.delete();
            return null;
        }
        // Only a complete download is recorded, keyed by file name.
        GiftCache.entries.put(fileName, file.getPath());
        return file.getPath();
    }
}
