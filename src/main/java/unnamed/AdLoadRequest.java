/*
 * Wraps one AdRequestBuilder, fixed at construction and read through the builder field.
 */
package unnamed;

/** An ad request (ads stand-in). */
public final class AdLoadRequest {
    public final AdRequestBuilder builder;

    public AdLoadRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
