/*
 * Holds a multimap's backing map, which is a HashMap from the start, and the int t.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The multimap a WrappedCollection belongs to (library internal): its map and total size. */
public class MapBasedMultimap {
    public Map s = new HashMap();
    public int t;
}
