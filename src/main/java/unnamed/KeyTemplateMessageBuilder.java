/*
 * Protobuf-lite builder for KeyTemplateMessage; all behavior comes from
 * GeneratedMessageLite.Builder, starting from the given message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of KeyTemplateMessage. */
public final class KeyTemplateMessageBuilder extends GeneratedMessageLite.Builder<KeyTemplateMessage, KeyTemplateMessageBuilder> {
    public KeyTemplateMessageBuilder(KeyTemplateMessage message) {
        super(message);
    }
}
