/*
 * failedFuture returns a result that holds only the error. transform pairs a source result with a
 * mapper in a new MappedFuture.
 */
package unnamed;

/** Builds ad-pipeline results (ad SDK internal). */
public final class AdFutures {
    private AdFutures() {
    }

    public static AdFuture failedFuture(Throwable error) {
        AdFuture future = new AdFuture();
        future.error = error;
        return future;
    }

    public static MappedFuture transform(AdFuture source, ResultMapper mapper, TaskRunner executor) {
        return new MappedFuture(source, mapper);
    }
}
