/*
 * Holds only the listener of a custom render's result.
 */
package unnamed;

/** A custom render's result and its listener (ad SDK internal). */
public class RenderResult {
    public Object listener;
}
