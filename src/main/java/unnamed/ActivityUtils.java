/*
 * Static helpers with no state: starting the editor on a file path, reading a whole stream as
 * UTF-8 text, matching names without regard to case, and showing a short toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Opens the editor on an audio file. */
    public static void openVoiceEditor(Context context, String path) {
        // The path travels under the AUDIO_PATH extra key.
        Intent intent = new Intent(context, VoiceEditorActivity.class).putExtra("AUDIO_PATH", path);
        // A context outside an activity has no task to start the editor in, so NEW_TASK is added
        // for it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** All of the stream's bytes as text, unchanged (no line handling); closes the stream. */
    public static String convertStreamToString(InputStream input) throws IOException {
        // try-with-resources closes the stream even when a read throws.
        try (InputStream in = input) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decodes only after every byte is read, so a multi-byte UTF-8 character split across
            // two 8192-byte reads stays whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The key of an effect list asset: the key source as it is. */
    public static String decodeKey(String keySource) {
        return keySource;
    }

    /** True when the query is empty or the name holds it, ignoring case. */
    public static boolean matches(String name, String query) {
        if (TextUtils.isEmpty(query)) {
            return true;
        }
        // Locale.ROOT keeps the lowercasing the same in every device locale. A null name never
        // matches a non-empty query.
        return name != null && name.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
