/*
 * A mutable holder whose one public untyped field callers set and read directly.
 */
package unnamed;

/** Points a stop task at the voice-message service. */
public final class ServiceRef {
    public Object service;
}
