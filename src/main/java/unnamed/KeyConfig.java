/*
 * Holds an untyped, mutable list of entries that is empty at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Monitoring annotations of a keyset (crypto library internal). */
public class KeyConfig {
    public final Collection entries = new ArrayList();
}
