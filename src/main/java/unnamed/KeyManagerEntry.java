/*
 * Immutable triple that ties a key class to its primitive class and to the registration for it;
 * all three are fixed at construction.
 */
package unnamed;

/** A key class, its primitive class and how to build it (crypto library internal). */
public final class KeyManagerEntry {
    public final Class keyClass;
    public final Class primitiveClass;
    public final PrimitiveRegistration registration;

    public KeyManagerEntry(Class keyClass, Class primitiveClass, PrimitiveRegistration registration) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.registration = registration;
    }
}
