/*
 * unwrap returns the held value for a WrappedObject and null for anything else, so a wrapped null
 * and a foreign object look alike.
 */
package unnamed;

/** An object passed across a remote boundary (library internal). */
public final class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }

    public static Object unwrap(Object wrapper) {
        return wrapper instanceof WrappedObject ? ((WrappedObject) wrapper).value : null;
    }
}
