/*
 * DIRECT answers every task with a new DoneFuture made on the calling thread.
 */
package unnamed;

/** Runs ad-pipeline tasks on the calling thread (ad SDK internal). */
public final class DirectExecutors {
    public static final TaskRunner DIRECT = task -> new DoneFuture();

    private DirectExecutors() {
    }
}
