/*
 * Compared by identity, since it defines no equals; name is mutable and starts null.
 */
package unnamed;

/** A key of a Snapshot entry. */
public final class TagKey {
    public String name;
}
