/*
 * An immutable pair of ints set once in the constructor; the element ends at offset plus length.
 */
package unnamed;

/** Where an element sits in a RandomAccessStore and how long it is (library internal). */
public class StoreEntry {
    public final int offset;
    public final int length;

    public StoreEntry(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }
}
