package unnamed;

/** Shared default instance touched by ConstantsHolder and MessageFactoryInit (library internal). */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final Defaults DEFAULT = INSTANCE;

    private Defaults() {
    }
}
