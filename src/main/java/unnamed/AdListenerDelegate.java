/*
 * Both calls may throw RemoteException, which the caller must handle.
 */
package unnamed;

import android.os.RemoteException;

/** Ads stand-in: the remote listener a mediation adapter's events are forwarded to. */
public interface AdListenerDelegate {
    void onAdClosed() throws RemoteException;

    void onAdOpened() throws RemoteException;
}
