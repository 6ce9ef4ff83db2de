/*
 * Declares a getter and a setter for a remote object's context wrapper; either may fail with
 * RemoteException.
 */
package unnamed;

import android.os.RemoteException;

/** A remote object whose context wrapper can be read and replaced (library internal). */
public interface RemoteDelegate {
    Object getContextWrapper() throws RemoteException;

    void setContextWrapper(WrappedObject wrapper) throws RemoteException;
}
