/*
 * listener is a mutable Object and is null until it is set.
 */
package unnamed;

/** A mediation adapter and its listener wrapper (ad SDK internal). */
public class AdapterInstance {
    public Object listener;
}
