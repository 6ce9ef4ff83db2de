/*
 * Immutable record of an owner, a label and a millisecond timestamp, stored as given.
 */
package unnamed;

public final class TimedHandle {
    public final String label;
    public final Owner owner;
    public final long timestampMillis;

    public TimedHandle(Owner owner, String label, long timestampMillis) {
        this.owner = owner;
        this.label = label;
        this.timestampMillis = timestampMillis;
    }
}
