package unnamed;

import android.os.IBinder;

/**
 * A RemoteService proxy whose constructor only passes the binder, descriptor and integer to
 * BaseBinderProxy.
 */
public final class RemoteServiceProxy extends BaseBinderProxy implements RemoteService {
    public RemoteServiceProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
