/*
 * Handles the name a user confirms in a text dialog. The trimmed name must be non-empty and must
 * not clash with an existing file or saved-audio record in the save directory, unless it equals
 * the original name. A rejected name shows a toast and leaves the dialog open. An accepted name
 * stores counter + 1 under the counter preference key and, when the checkbox asks for it, copies
 * the current recording to a separate file and records that copy. It then starts SaveAudioTask on
 * the chosen file and dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.CompoundButton;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Locale;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.App;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioQueries;

public final class RecordingRenameFilter implements TextWatcherListener {
    /**
     * A name equal to this passes the clash check, so saving again under the current name is
     * allowed.
     */
    public final String originalName;
    public final Context context;
    /**
     * Allows the extra copy of the recording; the dialog's checkbox must also be ticked.
     */
    public final boolean withOriginal;
    public final String counterPrefKey;
    public final int counter;
    public final ActivityHolder activityHolder;

    public RecordingRenameFilter(String originalName, Context context, boolean withOriginal, String counterPrefKey, int counter, ActivityHolder activityHolder) {
        this.originalName = originalName;
        this.context = context;
        this.withOriginal = withOriginal;
        this.counterPrefKey = counterPrefKey;
        this.counter = counter;
        this.activityHolder = activityHolder;
    }

    @Override
    public final void onFileNameChanged(TextDialog textDialog, Editable editable) {
        Checks.checkNotNullParameter("input", editable);
        String saveDir = App.savedAudioDir;
        SavedAudio savedAudio = null;
        // The save directory must be set before this runs; otherwise an uninitialized-property
        // error is raised.
        if (saveDir == null) {
            Checks.throwUninitialized("saveDir");
            throw null;
        }
        // Trimming means a name made only of spaces counts as empty and is rejected.
        String name = editable.toString().trim();
        File file = new File(saveDir, StringUtil.withExtension(name, ""));

        int blockResId;
        if (TextUtils.isEmpty(name)) {
            blockResId = R.string.toast_file_name_not_empty;
        } else {
            // Passes when neither a file nor a saved-audio record has this path, or when the name
            // equals originalName. Typing the current name again is therefore accepted even though
            // its file exists.
            if (!file.exists() && !SavedAudioQueries.existsByFullPath(file.getAbsolutePath())
                    || TextUtils.equals(this.originalName, name)) {
                File file2;
                CompoundButton checkBox;
                // A copy target is chosen only when withOriginal is set and the dialog has a
                // ticked checkbox; otherwise file2 stays null and no copy is made.
                if (this.withOriginal && (checkBox = textDialog.checkBox) != null && checkBox.isChecked()) {
                    String original_recording = this.context.getString(R.string.original_recording);
                    Checks.checkNotNullExpressionValue("getString(...)", original_recording);
                    // When the typed name equals the original, the copy name is built from the
                    // label, the counter key and the counter; otherwise it joins the label and the
                    // typed name.
                    String copyName = TextUtils.equals(name, this.originalName)
                            ? String.format(Locale.US, "",
                            Arrays.copyOf(new Object[]{original_recording, counterPrefKey, Integer.valueOf(counter), ""}, 4))
                            : StringUtil.joinName(original_recording, name, "");
                    // Falls back to the joined label and name whenever copyName is empty.
                    file2 = new File(saveDir, copyName.isEmpty() ? StringUtil.joinName(original_recording, name, "") : copyName);
                } else {
                    file2 = null;
                }
                ((PrefsEditorWrapper) Prefs.instance.store().edit()).editor.putInt(counterPrefKey, counter + 1).commit();
                Pair pair = new Pair<>(file, file2);
                VoiceEditorActivity activity = this.activityHolder.activity;
                File first = (File) pair.first;
                File second = (File) pair.second;
                if (second != null) {
                    String recordingPath = activity.originalPath;
                    long recordingDuration = activity.waveformView.audioDuration;
                    File parentFile = second.getParentFile();
                    // If the parent directory neither exists nor can be created, the copy is
                    // skipped without a message and no record is made.
                    if (parentFile.exists() || parentFile.mkdirs()) {
                        String absolutePath = second.getAbsolutePath();
                        // Copies the current recording byte by byte into the "original" file.
                        BufferedInputStream input = null;
                        BufferedOutputStream output = null;
                        boolean copied;
                        try {
                            // Opening the input throws if the recording file is missing, which
                            // goes to the catch and leaves copied false.
                            input = new BufferedInputStream(new FileInputStream(recordingPath));
                            output = new BufferedOutputStream(new FileOutputStream(absolutePath));
                            File source = new File(recordingPath);
                            if (source.exists()) {
                                while (true) {
                                    // Moves one byte per call; the buffered streams keep each call
                                    // from reaching the file directly.
                                    int read = input.read();
                                    if (read == -1) {
                                        output.flush();
                                        break;
                                    }
                                    output.write(read);
                                }
                            }
                            // Success is taken as the source file still existing once the loop
                            // ends.
                            copied = source.exists();
                            output.close();
                            input.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Either close can throw, including when a stream was never opened;
                            // the Throwable catch absorbs that so the method goes on with copied
                            // false.
                            try {
                                input.close();
                                output.close();
                            } catch (Throwable ignored) {
                            }
                            copied = false;
                        }
                        if (copied) {
                            try {
                                // The record describes the copy: its path, its file name without
                                // extension, the current time, the waveform's duration and the
                                // default effect's tag.
                                SavedAudio record = new SavedAudio();
                                record.path = absolutePath;
                                record.name = kotlin.io.FilesKt.getNameWithoutExtension(new File(absolutePath));
                                record.savedDate = System.currentTimeMillis();
                                record.duration = recordingDuration;
                                record.voiceEffectId = EffectItem.createDefault().tag;
                                savedAudio = record;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Only a copy that produced a record is announced to the media scanner and
                // inserted into the saved-audio table.
                if (savedAudio != null) {
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(second)));
                    SavedAudioQueries.insert(savedAudio);
                }
                // The typed target file goes to SaveAudioTask with the activity, and the dialog is
                // dismissed as soon as execute returns.
                SaveAudioTask renameTask = new SaveAudioTask();
                renameTask.activity = activity;
                renameTask.execute(new File[]{first});
                textDialog.dismiss();
                return;
            }
            blockResId = R.string.toast_file_name_already_exists;
        }
        // Reached only for an empty or taken name; the dialog stays open so the user can try
        // again.
        Toast.makeText(this.context, blockResId, 0).show();
    }
}
