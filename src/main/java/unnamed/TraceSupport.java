/*
 * One mutable static Method slot, which stays null until some code assigns it.
 */
package unnamed;

import java.lang.reflect.Method;

/** The trace section method, when reachable (library internal). */
public final class TraceSupport {
    public static Method sectionMethod;

    private TraceSupport() {
    }
}
