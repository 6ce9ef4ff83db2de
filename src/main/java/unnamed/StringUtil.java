/*
 * Each helper returns its arguments joined in order with no separator. For example,
 * withExtension("a", ".mp3") gives "a.mp3", and a null part becomes "null".
 */
package unnamed;

/** Outlined string joins. */
public final class StringUtil {
    private StringUtil() {
    }

    public static String withExtension(String name, String extension) {
        return name + extension;
    }

    public static String joinName(String prefix, String name, String extension) {
        return prefix + name + extension;
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
