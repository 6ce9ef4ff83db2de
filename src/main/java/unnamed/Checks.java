/*
 * Static null and lateinit guards for Java code. Each check throws at once on failure and
 * otherwise returns nothing. The paired names are aliases that forward to one implementation, so
 * both spellings behave the same.
 */
package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * Kotlin's null and lateinit checks with (name, value) argument order. A failed parameter check
 * throws NullPointerException, a failed expression/value check NullPointerException with the
 * expression text, as Kotlin's Intrinsics do.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkParameterNotNull(String name, Object value) {
        if (value == null) {
            // The message names the parameter: the name "path" gives "Parameter specified as
            // non-null is null: path".
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void paramNotNull(String name, Object value) {
        checkParameterNotNull(name, value);
    }

    public static void checkNotNullParameter(String name, Object value) {
        checkParameterNotNull(name, value);
    }

    public static void checkValueNotNull(String expression, Object value) {
        if (value == null) {
            // The expression "getIntent()" gives the message "getIntent() must not be null".
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void expressionNotNull(String expression, Object value) {
        checkValueNotNull(expression, value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        checkValueNotNull(expression, value);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void notNull(Object value) {
        checkNotNull(value);
    }

    public static void throwUninitialized(String name) {
        // Always throws, but its return type is void, so callers still need a return or throw
        // after it to satisfy the compiler.
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static void throwUninitializedProperty(String name) {
        throwUninitialized(name);
    }

    public static int compareChars(char c, int other) {
        // Compares the char's code with an int: 'a' (97) against 98 gives -1.
        return Integer.compare(c, other);
    }
}
