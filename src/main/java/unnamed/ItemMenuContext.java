/*
 * Immutable pair captured for a row's popup; Object fields accept any adapter and item type.
 */
package unnamed;

/**
 * The adapter and the row item a popup menu belongs to.
 */
public final class ItemMenuContext {
    public final Object adapter;
    public final Object item;

    public ItemMenuContext(Object adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }
}
