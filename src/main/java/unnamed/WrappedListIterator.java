/*
 * Adds the ListIterator operations on top of WrappedIterator by casting the collection's delegate
 * to List. Navigation and set only forward, since they keep the element count. add also raises
 * multimap.t and may put the collection back into the map.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

/** A list iterator over a WrappedCollection, keeping its multimap's size up to date (library internal). */
public class WrappedListIterator extends WrappedIterator implements ListIterator {
    public WrappedListIterator(WrappedCollection collection) {
        // The delegate must be a List, or this cast throws ClassCastException.
        super(collection, ((List) collection.delegate).listIterator());
    }

    public WrappedListIterator(WrappedCollection collection, int index) {
        super(collection, ((List) collection.delegate).listIterator(index));
    }

    private ListIterator list() {
        return (ListIterator) delegate;
    }

    @Override
    public boolean hasPrevious() {
        return list().hasPrevious();
    }

    @Override
    public Object previous() {
        return list().previous();
    }

    @Override
    public int nextIndex() {
        return list().nextIndex();
    }

    @Override
    public int previousIndex() {
        return list().previousIndex();
    }

    @Override
    public void set(Object value) {
        list().set(value);
    }

    @Override
    public void add(Object value) {
        // Emptiness is sampled before the add, so putDelegateInMap runs only on the step from zero
        // elements to one.
        boolean wasEmpty = collection.isEmpty();
        list().add(value);
        collection.multimap.t++;
        if (wasEmpty) {
            collection.putDelegateInMap();
        }
    }
}
