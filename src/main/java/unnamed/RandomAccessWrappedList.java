/*
 * Marks a wrapped multimap value list as RandomAccess, so index-based algorithms treat it like an
 * array list; all other behaviour comes from WrappedCollection.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

/** A WrappedCollection over a random-access list (library internal). */
public class RandomAccessWrappedList extends WrappedCollection implements RandomAccess {
    public RandomAccessWrappedList(MapBasedMultimap multimap, Object key, List delegate, WrappedCollection ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
