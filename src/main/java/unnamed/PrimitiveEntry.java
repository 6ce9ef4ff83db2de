/*
 * Immutable triple linking a key class and a primitive class to a registration; it only stores the
 * values passed in.
 */
package unnamed;

public final class PrimitiveEntry {
    public final Class keyClass;
    public final Class primitiveClass;
    public final PrimitiveRegistration registration;

    public PrimitiveEntry(Class keyClass, Class primitiveClass, PrimitiveRegistration registration) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.registration = registration;
    }
}
