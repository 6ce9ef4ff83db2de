/*
 * apply turns a failure cause into a ListenableFuture that takes the failed one's place.
 */
package unnamed;

/** Maps a failure to a replacement future (ad SDK internal). */
public interface AsyncFunction {
    ListenableFuture apply(Throwable cause);
}
