/*
 * Carries one int code, fixed at construction.
 */
package unnamed;

/** Ads stand-in: an ad event (its code). */
public final class AdEvent {
    public final int code;

    public AdEvent(int code) {
        this.code = code;
    }
}
