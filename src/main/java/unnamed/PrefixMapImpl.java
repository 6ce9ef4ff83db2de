/*
 * Holds a HashMap of primitives keyed by output prefix; EMPTY is one instance shared by every set
 * that has none.
 */
package unnamed;

import java.util.HashMap;

/** Primitives by output prefix (crypto library internal). */
public final class PrefixMapImpl {
    public static final PrefixMapImpl EMPTY = new PrefixMapImpl(new HashMap());
    public final HashMap map;

    public PrefixMapImpl(HashMap map) {
        this.map = map;
    }
}
