/*
 * A minimal IInterface that returns the wrapped binder and keeps the descriptor for calls made
 * through it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Base of binder proxies (library internal): the remote binder and its interface descriptor. */
public class BaseBinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseBinderProxy(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        // Returns the remote binder itself, so the proxy and the binder identify the same remote
        // object.
        return remote;
    }
}
