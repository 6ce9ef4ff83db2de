/*
 * Binder-style callback interface that delivers a list of items.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface ItemListCallback extends IInterface {
    void onItemsReceived(List items);
}
