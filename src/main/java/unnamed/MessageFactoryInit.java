package unnamed;

public final class MessageFactoryInit implements MessageParser {
    // Touches the shared registry and defaults so they are initialized with this class.
    static {
        ExtensionRegistryRef extensionRegistry = ExtensionRegistryRef.EMPTY_REGISTRY;
        Defaults defaults = Defaults.DEFAULT;
    }
}
