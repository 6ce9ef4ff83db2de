package unnamed;

import java.util.List;
import java.util.RandomAccess;

/** A WrappedCollection over a random-access list (library internal). */
public class Wz0 extends WrappedCollection implements RandomAccess {
    public Wz0(MA0 multimap, Object key, List delegate, WrappedCollection ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
