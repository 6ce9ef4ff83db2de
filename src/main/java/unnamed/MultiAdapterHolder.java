/*
 * Creates MultiAdapter.instance lazily on the first get and returns that same object on every
 * later call.
 */
package unnamed;

/** Hands out the one shared MultiAdapter that carries the loaded full-screen ad. */
public final class MultiAdapterHolder {
    /**
     * synchronized on this holder, so concurrent first calls through it create only one instance.
     */
    public synchronized MultiAdapter get() {
        if (MultiAdapter.instance == null) {
            MultiAdapter.instance = new MultiAdapter(0, null);
        }
        return MultiAdapter.instance;
    }
}
