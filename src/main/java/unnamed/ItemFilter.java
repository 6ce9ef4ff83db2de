/*
 * Single-method mapping from one FilterItem to the one kept in its place.
 */
package unnamed;

/** Maps an item to the item kept (library internal). */
public interface ItemFilter {
    FilterItem apply(FilterItem item);
}
