/*
 * The two states a keyset entry can be in.
 */
package unnamed;

/** Keyset entry states (crypto library internal). */
public enum EntryStatus {
    ENABLED,
    DISABLED
}
