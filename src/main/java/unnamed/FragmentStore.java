/*
 * findByWho is a plain map lookup, so an unknown who gives null.
 */
package unnamed;

import java.util.HashMap;

/** Fragments by their "who" id (library internal). */
public class FragmentStore {
    public final HashMap<String, Object> fragments = new HashMap<>();

    public Object findByWho(String who) {
        return fragments.get(who);
    }
}
