/*
 * A ConnectivityManager network callback that keeps the kind and the MultiAdapter monitor it was
 * constructed with.
 */
package unnamed;

import android.net.ConnectivityManager;

/** Kind 2: the default-network callback a MultiAdapter network monitor registers (library internal). */
public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final MultiAdapter monitor;

    public NetworkCallbackAdapter(int kind, MultiAdapter monitor) {
        this.kind = kind;
        this.monitor = monitor;
    }
}
