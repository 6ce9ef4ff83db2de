/*
 * Helpers for reading a stream to text and closing resources.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/** Stream helpers (library internal). */
public final class ChannelFlowUtils {
    private ChannelFlowUtils() {
    }

    /**
     * Reads until the end of the stream in 8 KB chunks and decodes all bytes at once as UTF-8, so
     * a multi-byte character split across chunks still decodes; the stream is not closed here.
     */
    public static String readToString(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = input.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /**
     * Null is allowed; a failure to close is logged with the message and not rethrown.
     */
    public static void closeQuietly(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                android.util.Log.e("ChannelFlowUtils", message, e);
            }
        }
    }
}
