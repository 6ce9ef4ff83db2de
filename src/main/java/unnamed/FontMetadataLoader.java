/*
 * Subclasses supply fetchFontInfo. cleanUp clears loadCallback under lock, so readers holding the
 * same lock see either the callback or null.
 */
package unnamed;

import android.content.Context;

/** Loads the emoji font and its metadata (library internal); the load is wanted while loadCallback is set. */
public abstract class FontMetadataLoader {
    public final Object lock = new Object();
    public LoadCallback loadCallback;
    public FontFetcher fontHelper;
    public Context context;

    public abstract FontResult fetchFontInfo() throws Exception;

    public void cleanUp() {
        synchronized (lock) {
            loadCallback = null;
        }
    }
}
