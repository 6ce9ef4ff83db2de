/*
 * Exposes its service field through getService; it reads null until something assigns it.
 */
package unnamed;

/** The connection to the cache service (library internal): the service once bound, else null. */
public class CacheServiceConnection extends ServiceConnectionBase {
    public Object service;

    @Override
    public Object getService() {
        return service;
    }
}
