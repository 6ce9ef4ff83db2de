/*
 * Holds one mutable state value as a public field for Stateful.
 */
package unnamed;

public final class StateHolder implements Stateful {
    public StateValue state;
}
