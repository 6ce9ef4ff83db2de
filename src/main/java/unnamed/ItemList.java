/*
 * Holds an untyped list of items and reads entries by index, casting them to VisibleItem.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList();

    public boolean isNull(int index) {
        return items.get(index) == null;
    }

    public VisibleItem getItem(int index) {
        return (VisibleItem) items.get(index);
    }
}
