/*
 * Mutable list of entries plus a primary. getEntry throws for an index outside the list, and
 * getPrimary returns null until primary is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A keyset's entries and its primary entry (crypto library internal). */
public class Keyset {
    public final List<KeyEntry> keyEntries = new ArrayList<>();
    public KeyEntry primary;

    public KeyEntry getEntry(int index) {
        return keyEntries.get(index);
    }

    public KeyEntry getPrimary() {
        return primary;
    }
}
