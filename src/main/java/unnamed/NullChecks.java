/*
 * Throws Kotlin's own exception types with Kotlin's messages, so Java callers fail the same way
 * Kotlin null checks do.
 */
package unnamed;

import kotlin.UninitializedPropertyAccessException;

/** Kotlin-style null checks with (name, value) order. */
public final class NullChecks {
    public static void checkParameter(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    /**
     * Always throws and never returns normally.
     */
    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
