/*
 * A mutable pair; a failed result sets error and leaves value null.
 */
package unnamed;

/** A pending ad-pipeline result (ad SDK internal): its value or the error it failed with. */
public class AdFuture {
    public Object value;
    public Throwable error;
}
