/*
 * One-method accessor that returns an untyped instance on demand.
 */
package unnamed;

/** A lazily computed instance (library internal). */
public interface LazyInstance {
    Object get();
}
