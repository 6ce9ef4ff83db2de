/*
 * Exposes kotlin.Unit's singleton to Java callers as a static field.
 */
package unnamed;

/** kotlin's Unit. */
public final class UnitMarker {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitMarker() {
    }
}
