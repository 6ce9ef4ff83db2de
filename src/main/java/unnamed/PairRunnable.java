/*
 * When run, sets first's token to second; first must be a RecreateCallbacks or the cast throws,
 * and both values are fixed at construction.
 */
package unnamed;

/** Kind 1: hands the relaunch token to the recreate callbacks (library internal). */
public final class PairRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((RecreateCallbacks) first).token = second;
    }
}
