/*
 * An abstract base whose single method returns the service object, or throws DeadObjectException
 * when the remote process has died.
 */
package unnamed;

import android.os.DeadObjectException;

/** A connection to a remote service (library internal). */
public abstract class ServiceConnectionBase {
    public abstract Object getService() throws DeadObjectException;
}
