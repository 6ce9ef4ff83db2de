package unnamed;

public final class ObjectChecks {
    /**
     * Throws a bare NullPointerException, with no message, when the value is null.
     */
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
