/*
 * Builds send intents for audio files and launches them through a system chooser. uriFor turns
 * each path into a content URI. The single and multiple sends set the audio MIME type and the
 * stream extra. start then adds the read-URI grant, adds the new-task flag when the context is not
 * an activity, and launches.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

/**
 * Shares audio files with other apps through the app's FileProvider (authority
 * "<package>.fileprovider").
 */
public final class ShareUtils {
    public static void share(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("audio/*")
                .putExtra(Intent.EXTRA_STREAM, uriFor(context, path));
        start(context, intent);
    }

    public static void shareAll(Context context, List<SavedAudio> audios) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (SavedAudio audio : audios) {
            uris.add(uriFor(context, audio.path));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("audio/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        start(context, intent);
    }

    public static Uri uriFor(Context context, String path) {
        // FileProvider throws IllegalArgumentException when the file lies outside the provider's
        // configured paths, so every shared path must be inside one of them.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    private static void start(Context context, Intent intent) {
        // Without this flag the receiving app cannot open the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.share));
        // Starting an activity from a non-activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
