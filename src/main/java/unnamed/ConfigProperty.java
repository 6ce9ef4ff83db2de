/*
 * Any implementation only needs getName, whose result callers use as a key.
 */
package unnamed;

/** A config/pref property reference: only its name is used, as the default storage key. */
public interface ConfigProperty {
    String getName();
}
