/*
 * Offers one shared default instance, created when the class loads.
 */
package unnamed;

/** A key template proto (library internal). */
public final class KeyTemplateProto {
    private static final KeyTemplateProto DEFAULT_INSTANCE = new KeyTemplateProto();

    public static KeyTemplateProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
