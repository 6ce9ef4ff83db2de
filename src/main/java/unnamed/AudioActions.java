/*
 * Static helpers: a delete confirmation whose positive button runs the given DeleteTask, sharing
 * through ShareUtils, and setting a file as the default ringtone. setAsRingtone finds the file's
 * media-store row by its DATA path and marks it IS_RINGTONE, inserting a row if none exists. It
 * then points the system ringtone at that row's URI.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.SavedAudioActivity;

/**
 * Actions on saved audio offered by the saved-audio screen and the result screen.
 */
public final class AudioActions {
    /** Asks before deleting count files; the delete runs only on the positive button. */
    public static void confirmDelete(SavedAudioActivity activity, int count, DeleteTask task) {
        // getString puts count into the placeholder of confirm_delete. A null negative listener
        // just closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.confirm_delete, count))
                .setPositiveButton(R.string.delete, task)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static void shareAll(SavedAudioActivity activity, List<SavedAudio> selected) {
        ShareUtils.shareAll(activity, selected);
    }

    /**
     * Makes the file the default ringtone. It needs the write-settings grant; without it the system
     * screen that gives it opens instead. The file's media-store row is marked as a ringtone (added
     * if the store has none yet).
     */
    public static void setAsRingtone(Context context, String path, String title) {
        // Runtime write-settings grants exist only from API 23 on. After the settings screen opens
        // the method returns, so the caller must call it again once the grant is given.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
            return;
        }
        // getContentUriForPath picks the internal or the external audio table from the path.
        Uri table = MediaStore.Audio.Media.getContentUriForPath(path);
        Uri uri = null;
        Cursor cursor = context.getContentResolver().query(table, new String[]{MediaStore.Audio.Media._ID},
                MediaStore.Audio.Media.DATA + "=?", new String[]{path}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Appending the row's _ID to the table URI gives that row's own URI.
                uri = Uri.withAppendedPath(table, cursor.getString(0));
            }
            // The cursor is closed here whether or not a row matched.
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        if (uri != null) {
            context.getContentResolver().update(uri, values, null, null);
        } else {
            values.put(MediaStore.Audio.Media.DATA, path);
            values.put(MediaStore.Audio.Media.TITLE, title);
            values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/*");
            // insert returns null if the store rejects the row, and then the ringtone stays as it
            // was.
            uri = context.getContentResolver().insert(table, values);
        }
        if (uri != null) {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
        }
    }
}
