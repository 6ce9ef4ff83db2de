/*
 * One mutable static int shared across the process, which stays zero until something assigns it.
 */
package unnamed;

/**
 * Read once by the count query before it builds its SQL.
 */
public final class SqlHelper {
    public static int state;
}
