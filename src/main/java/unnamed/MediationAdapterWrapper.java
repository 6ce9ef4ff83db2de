/*
 * Implementations take the AdapterCallback that receives the wrapped adapter's events.
 */
package unnamed;

/** Forwards a mediation adapter's events (ad SDK internal). */
public interface MediationAdapterWrapper {
    void setListener(AdapterCallback listener);
}
