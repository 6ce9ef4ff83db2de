/*
 * One shared TypefaceImpl, created when this class first loads.
 */
package unnamed;

/** The typeface builder in use (library internal). */
public final class TypefaceFactory {
    public static final TypefaceImpl impl = new TypefaceImpl();

    private TypefaceFactory() {
    }
}
