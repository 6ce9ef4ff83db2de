/*
 * Reads the audio rows of the external media store into plain objects for a list screen. query
 * builds an optional title filter, asks the content resolver for four columns in a fixed order,
 * copies each row into a new AudioFile and closes the cursor even when reading throws. The caller
 * picks the ORDER BY clause; a null cursor yields an empty list rather than null.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * One audio file of the device's media store, as the audio selector lists it. duration is in
 * milliseconds; albumId is the album row id as text (the album art is looked up by it).
 */
public class AudioFile {
    public String path;
    public String title;
    public long duration;
    public String albumId;

    /**
     * The device's audio files in the given ORDER BY order; with a keyword, only titles that hold it.
     */
    public static ArrayList<AudioFile> query(Context context, String sortOrder, String keyword) {
        ArrayList<AudioFile> list = new ArrayList<>();
        String selection = null;
        String[] selectionArgs = null;
        if (!TextUtils.isEmpty(keyword)) {
            selection = MediaStore.Audio.Media.TITLE + " LIKE ?";
            // The keyword is passed as a bound argument wrapped in % wildcards, so "rock" matches
            // any title that contains it; a % or _ in the keyword still acts as a wildcard.
            selectionArgs = new String[]{"%" + keyword + "%"};
        }
        // The cursor is read by column index below, so this order (path, title, duration, album
        // id) must match the getString and getLong calls.
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM_ID};
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, sortOrder);
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                AudioFile file = new AudioFile();
                file.path = cursor.getString(0);
                file.title = cursor.getString(1);
                file.duration = cursor.getLong(2);
                // A row without an album keeps albumId null rather than text.
                file.albumId = cursor.isNull(3) ? null : cursor.getString(3);
                list.add(file);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
