/*
 * Two static WeakHashMaps, where an entry disappears once its key object is no longer strongly
 * reachable.
 */
package unnamed;

import java.util.WeakHashMap;

/** View-keyed tag maps (only read, never filled, by the screens). */
public final class ViewCompatTags {
    public static final WeakHashMap cache = new WeakHashMap();
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatTags() {
    }
}
