/*
 * A single-method contract: implementers report their own visibility through isVisible.
 */
package unnamed;

/** An ItemList entry that can tell whether it is visible (library internal). */
public interface VisibleItem {
    boolean isVisible();
}
