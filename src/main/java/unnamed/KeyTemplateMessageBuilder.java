package unnamed;

/** Builder of KeyTemplateMessage (library internal). */
public final class KeyTemplateMessageBuilder extends ProtoDelegate {
    public KeyTemplateMessageBuilder(KeyTemplateMessage message) {
        super(message);
    }
}
