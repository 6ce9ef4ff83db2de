/*
 * Concatenates four strings in order with no separator, and a null part appears as "null".
 */
package unnamed;

/** Joins texts (library internal). */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
