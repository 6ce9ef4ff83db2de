/*
 * Keeps one int kind, fixed at construction.
 */
package unnamed;

/** Options of an ad request (ads stand-in). */
public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
