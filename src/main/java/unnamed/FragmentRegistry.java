/*
 * A deque of pending requests beside a store that finds each fragment by its who id.
 */
package unnamed;

import java.util.ArrayDeque;

/** The pending permission requests and the fragments they belong to (library internal). */
public class FragmentRegistry {
    public final ArrayDeque pendingPermissionRequests = new ArrayDeque();
    public final FragmentStore fragmentStore = new FragmentStore();
}
