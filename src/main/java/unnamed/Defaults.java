/*
 * One shared instance; the private constructor keeps it the only one.
 */
package unnamed;

/** Shared default instance touched by ConstantsHolder (library internal). */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }
}
