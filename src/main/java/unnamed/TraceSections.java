/*
 * begin opens an android.os.Trace section that Trace.endSection must close on the same thread.
 */
package unnamed;

import android.os.Trace;

/** Opens trace sections (library internal). */
public final class TraceSections {
    private TraceSections() {
    }

    public static void begin(String name) {
        Trace.beginSection(name);
    }
}
