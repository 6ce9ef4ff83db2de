/*
 * A List view over the values stored for one key of a MapBasedMultimap, backed by a delegate
 * collection. Reads refresh the delegate first. Writes adjust the counter multimap.t by the size
 * change, put the delegate into multimap.s when it goes from empty to non-empty, and remove the
 * key once it becomes empty. A sublist is another wrapper whose ancestor is the top-level wrapper;
 * the map-maintenance methods recurse to that root, and refreshDelegate throws
 * ConcurrentModificationException if the root switched collections since the sublist was made.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class WrappedCollection extends AbstractCollection implements List {
    public final WrappedCollection ancestor;
    /**
     * The ancestor's delegate, captured at construction. refreshDelegate compares against it to
     * detect that the ancestor moved to another collection.
     */
    public final Collection ancestorDelegate;
    public Collection delegate;
    public final Object key;
    public final MapBasedMultimap multimap;
    public final MapBasedMultimap rootMultimap;

    public WrappedCollection(MapBasedMultimap multimap, Object key, List delegate, WrappedCollection ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
        // multimap and rootMultimap always hold the same object, and methods use either one for
        // the counter multimap.t.
        this.rootMultimap = multimap;
    }

    /**
     * Climbs to the top-level wrapper and stores its delegate under key in multimap.s. A sublist
     * that becomes non-empty therefore registers the root's whole collection, not the sublist
     * view.
     */
    public final void putDelegateInMap() {
        WrappedCollection wrappedCollection = this.ancestor;
        if (wrappedCollection != null) {
            wrappedCollection.putDelegateInMap();
        } else {
            this.multimap.s.put(this.key, this.delegate);
        }
    }

    /**
     * Recurses to the root first so the whole chain is current. At the root, an empty delegate is
     * replaced by whatever multimap.s now holds for key, such as a collection added through
     * another view after this one emptied. If nothing is stored, the empty delegate stays.
     */
    public final void refreshDelegate() {
        WrappedCollection wrappedCollection = this.ancestor;
        if (wrappedCollection != null) {
            wrappedCollection.refreshDelegate();
            // A sublist made over a root collection that is no longer in use throws instead of
            // reading it.
            if (this.ancestor.delegate != this.ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (this.delegate.isEmpty()) {
            Collection collection = (Collection) this.multimap.s.get(this.key);
            if (collection != null) {
                this.delegate = collection;
            }
        }
    }

    /**
     * Only the root's delegate decides: the key is removed from multimap.s once that collection is
     * empty.
     */
    public final void removeDelegateIfEmpty() {
        WrappedCollection wrappedCollection = this.ancestor;
        if (wrappedCollection != null) {
            wrappedCollection.removeDelegateIfEmpty();
        } else if (this.delegate.isEmpty()) {
            this.multimap.s.remove(this.key);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        refreshDelegate();
        // Emptiness is recorded before adding. For example, adding x to an empty list makes it
        // [x], raises multimap.t by 1 and stores the list under key.
        boolean isEmpty = this.delegate.isEmpty();
        boolean add = this.delegate.add(obj);
        if (add) {
            this.multimap.t++;
            if (isEmpty) {
                putDelegateInMap();
            }
        }
        return add;
    }

    @Override // java.util.List
    public final void add(int index, Object obj) {
        refreshDelegate();
        boolean isEmpty = this.delegate.isEmpty();
        ((List) this.delegate).add(index, obj);
        // List.add(int, E) returns nothing, so the counter is raised unconditionally. An
        // out-of-range index throws before the counter changes.
        this.rootMultimap.t++;
        if (isEmpty) {
            putDelegateInMap();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection collection) {
        // An empty argument returns false without refreshing or touching the map.
        if (collection.isEmpty()) {
            return false;
        }
        // size() refreshes the delegate first. The counter then moves by the actual growth, so
        // going from 2 to 5 elements adds 3.
        int size = size();
        boolean addAll = this.delegate.addAll(collection);
        if (addAll) {
            MapBasedMultimap rootMultimap = this.multimap;
            int size2 = this.delegate.size();
            rootMultimap.t += size2 - size;
            if (size == 0) {
                putDelegateInMap();
            }
        }
        return addAll;
    }

    @Override // java.util.List
    public final boolean addAll(int index, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean addAll = ((List) this.delegate).addAll(index, collection);
        if (addAll) {
            int size2 = this.delegate.size();
            this.rootMultimap.t += size2 - size;
            if (size == 0) {
                putDelegateInMap();
            }
        }
        return addAll;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        int size = size();
        // Clearing an already empty collection leaves both the counter and multimap.s untouched.
        if (size == 0) {
            return;
        }
        this.delegate.clear();
        this.multimap.t -= size;
        removeDelegateIfEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        refreshDelegate();
        return this.delegate.contains(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean containsAll(Collection collection) {
        refreshDelegate();
        return this.delegate.containsAll(collection);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The identity check skips the refresh. Otherwise equality and hashCode follow the
        // delegate, so this list equals any list with the same elements in the same order.
        if (obj == this) {
            return true;
        }
        refreshDelegate();
        return this.delegate.equals(obj);
    }

    @Override // java.util.List
    public final Object get(int index) {
        refreshDelegate();
        return ((List) this.delegate).get(index);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        refreshDelegate();
        return this.delegate.hashCode();
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        refreshDelegate();
        return ((List) this.delegate).indexOf(obj);
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection
    public final Iterator iterator() {
        refreshDelegate();
        // The iterator is created after the refresh, so it starts on the current delegate.
        return new WrappedIterator(this);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        refreshDelegate();
        return ((List) this.delegate).lastIndexOf(obj);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        refreshDelegate();
        return new WrappedListIterator(this);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        refreshDelegate();
        boolean remove = this.delegate.remove(obj);
        if (remove) {
            this.multimap.t--;
            removeDelegateIfEmpty();
        }
        return remove;
    }

    @Override // java.util.List
    public final Object remove(int index) {
        refreshDelegate();
        Object removed = ((List) this.delegate).remove(index);
        // The counter drops only after a successful removal. A bad index throws first.
        this.rootMultimap.t--;
        removeDelegateIfEmpty();
        return removed;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean removeAll = this.delegate.removeAll(collection);
        if (removeAll) {
            MapBasedMultimap rootMultimap = this.multimap;
            int size2 = this.delegate.size();
            // Here size2 - size is negative: shrinking from 5 elements to 2 lowers multimap.t by
            // 3.
            rootMultimap.t += size2 - size;
            removeDelegateIfEmpty();
        }
        return removeAll;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        // The null check runs before anything else, so retainAll(null) throws even on an empty
        // collection.
        collection.getClass();
        int size = size();
        boolean retainAll = this.delegate.retainAll(collection);
        if (retainAll) {
            MapBasedMultimap rootMultimap = this.multimap;
            int size2 = this.delegate.size();
            rootMultimap.t += size2 - size;
            removeDelegateIfEmpty();
        }
        return retainAll;
    }

    @Override // java.util.List
    public final Object set(int index, Object obj) {
        refreshDelegate();
        // Replacing an element keeps the size the same, so neither the counter nor the map
        // changes.
        return ((List) this.delegate).set(index, obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        refreshDelegate();
        return this.delegate.size();
    }

    @Override // java.util.List
    public final List subList(int fromIndex, int toIndex) {
        refreshDelegate();
        List list = ((List) this.delegate).subList(fromIndex, toIndex);
        // Sublists of sublists point at the top-level wrapper. For example, list.subList(1,
        // 4).subList(0, 2) has list as its ancestor, which keeps the recursion one level deep.
        WrappedCollection ancestor = this.ancestor;
        if (ancestor == null) {
            ancestor = this;
        }
        // Choosing RandomAccessWrappedList keeps the RandomAccess marker of the backing sublist.
        if (list instanceof RandomAccess) {
            return new RandomAccessWrappedList(this.rootMultimap, this.key, list, ancestor);
        }
        return new WrappedCollection(this.rootMultimap, this.key, list, ancestor);
    }

    @Override // java.util.AbstractCollection, java.lang.Object
    public final String toString() {
        refreshDelegate();
        return this.delegate.toString();
    }

    @Override // java.util.List
    public final ListIterator listIterator(int index) {
        refreshDelegate();
        return new WrappedListIterator(this, index);
    }
}
