package unnamed;

/** The shared empty extension registry (library internal). */
public final class ExtensionRegistryRef {
    public static final ExtensionRegistryRef EMPTY_REGISTRY = new ExtensionRegistryRef();

    private ExtensionRegistryRef() {
    }
}
