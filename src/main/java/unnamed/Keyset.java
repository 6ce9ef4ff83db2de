package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A keyset's entries and its primary entry (crypto library internal). */
public class Keyset {
    public final Object keyEntries = new ArrayList<KeyEntry>();
    public KeyEntry primary;

    public KeyEntry getEntry(int index) {
        return (KeyEntry) ((List) keyEntries).get(index);
    }

    public KeyEntry getPrimary() {
        return primary;
    }
}
