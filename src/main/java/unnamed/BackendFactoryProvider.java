/*
 * Keeps a context and maps a backend name to a factory; get returns null for every name, so
 * callers must handle a missing backend.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

/** Finds the backend factory for a backend name (transport SDK internal); none is registered here. */
public class BackendFactoryProvider {
    public final Context context;

    public BackendFactoryProvider(Context context) {
        this.context = context;
    }

    public CctBackendFactory get(String name) {
        return null;
    }
}
