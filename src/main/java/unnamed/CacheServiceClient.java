/*
 * Bundles a lock with the service and connection that it guards.
 */
package unnamed;

/** Holds the cache service and its connection under one lock (library internal). */
public class CacheServiceClient {
    public final Object lock = new Object();
    public CacheService service;
    public Object connection;

    public static void releaseConnection(CacheServiceClient client) {
        // Both fields are cleared under the lock, so a reader holding it never sees one set
        // without the other.
        synchronized (client.lock) {
            client.connection = null;
            client.service = null;
        }
    }
}
