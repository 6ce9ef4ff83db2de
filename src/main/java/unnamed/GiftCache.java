/*
 * A single static map shared by the whole process, with no locking.
 */
package unnamed;

import java.util.HashMap;

/** Downloaded gift icons, by file name. */
public final class GiftCache {
    public static final HashMap entries = new HashMap();

    private GiftCache() {
    }
}
