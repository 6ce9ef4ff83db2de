/*
 * One-method supplier; get returns Object, which leaves the concrete type to each implementation.
 */
package unnamed;

/** Supplies an instance (a Dagger-style provider, library internal). */
public interface InstanceProvider {
    Object get();
}
