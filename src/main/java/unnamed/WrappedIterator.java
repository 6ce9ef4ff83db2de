/*
 * A decorator over the wrapped collection's own iterator. Reads pass straight through. remove also
 * decrements multimap.t and calls removeDelegateIfEmpty on the collection.
 */
package unnamed;

import java.util.Iterator;

/** Iterates a WrappedCollection, keeping its multimap's size up to date on remove (library internal). */
public class WrappedIterator implements Iterator {
    public final WrappedCollection collection;
    public final Iterator delegate;

    public WrappedIterator(WrappedCollection collection) {
        this(collection, collection.delegate.iterator());
    }

    public WrappedIterator(WrappedCollection collection, Iterator delegate) {
        this.collection = collection;
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        delegate.remove();
        // Runs only after delegate.remove has succeeded, so a remove that the delegate rejects
        // with an exception leaves multimap.t unchanged.
        collection.multimap.t--;
        collection.removeDelegateIfEmpty();
    }
}
