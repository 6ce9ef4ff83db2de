/*
 * Iterator adapter with two modes fixed by the constructor used. Wrapping a plain iterator yields
 * each String from it as a new KeyEntry, while wrapping a StringMap yields the raw keys of its
 * entries map. Removal always throws.
 */
package unnamed;

import java.util.Iterator;

public final class KeyIterator
implements Iterator {
    public final int mode;
    public final Iterator source;

    public KeyIterator(Iterator iterator) {
        this.mode = 0;
        this.source = iterator;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0: {
                return this.source.hasNext();
            }
            default: {
                return this.source.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                return new KeyEntry((String)this.source.next());
            }
            default: {
                return (String)this.source.next();
            }
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }

    /**
     * Mode 1 iterates in whatever order the entries map's key set gives.
     */
    public KeyIterator(StringMap stringMap) {
        this.mode = 1;
        this.source = stringMap.entries.keySet().iterator();
    }
}
