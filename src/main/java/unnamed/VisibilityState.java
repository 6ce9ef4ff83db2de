/*
 * Holds one mutable public flag, visible, and has no logic of its own.
 */
package unnamed;

/** Keeps the last visibility VisibilityCheck found (library internal). */
public class VisibilityState {
    public boolean visible;
}
