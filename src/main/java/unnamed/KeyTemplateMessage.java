/*
 * Protocol-buffer lite message holding a key template and an integer output prefix type. The
 * static setters write fields directly on a given instance, and setKeyTemplate also marks presence
 * in a bit field. The getter substitutes the default KeyTemplateProto when no template was set.
 * The protobuf runtime drives the rest through dynamicMethod, which hands out fresh instances,
 * builders, the shared default instance and a parser created on first use.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class KeyTemplateMessage extends GeneratedMessageLite<KeyTemplateMessage, KeyTemplateMessageBuilder> {
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked lock in
     * dynamicMethod publishes a fully built parser to other threads.
     */
    private static volatile Parser<KeyTemplateMessage> PARSER;
    private static final KeyTemplateMessage DEFAULT_INSTANCE = new KeyTemplateMessage();
    private int bitField0;
    private KeyTemplateProto keyTemplate;
    private int outputPrefixType;

    static {
        // Registering the default instance lets the protobuf runtime find it by class.
        registerDefaultInstance(KeyTemplateMessage.class, DEFAULT_INSTANCE);
    }

    public static void setOutputPrefixType(KeyTemplateMessage keyTemplateMessage, int outputPrefixType) {
        keyTemplateMessage.outputPrefixType = outputPrefixType;
    }

    public static void setKeyTemplate(KeyTemplateMessage keyTemplateMessage, KeyTemplateProto keyTemplate) {
        keyTemplateMessage.keyTemplate = keyTemplate;
        // Bit 0 records that keyTemplate was explicitly set; setOutputPrefixType sets no presence
        // bit.
        keyTemplateMessage.bitField0 |= 1;
    }

    public static KeyTemplateMessageBuilder newBuilder() {
        return KeyTemplateMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyTemplateMessage getDefaultInstance() {
        return KeyTemplateMessage.DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
            default:
                throw null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"", "", ""};
                return newMessageInfo(KeyTemplateMessage.DEFAULT_INSTANCE, "", objects);
            case NEW_MUTABLE_INSTANCE:
                return new KeyTemplateMessage();
            case NEW_BUILDER:
                return new KeyTemplateMessageBuilder(KeyTemplateMessage.DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return KeyTemplateMessage.DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<KeyTemplateMessage> messageParser = KeyTemplateMessage.PARSER;
                if (messageParser == null) {
                    // The second check under the class lock keeps two threads that both missed the
                    // first check from each creating a parser.
                    synchronized (KeyTemplateMessage.class) {
                        messageParser = KeyTemplateMessage.PARSER;
                        if (messageParser == null) {
                            messageParser = new KeyTemplateMessageParser();
                            KeyTemplateMessage.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }

    public final int getOutputPrefixType() {
        return this.outputPrefixType;
    }

    public final KeyTemplateProto getKeyTemplate() {
        KeyTemplateProto keyTemplate = this.keyTemplate;
        // A null field means the template was never set; the default instance spares callers a
        // null check.
        return keyTemplate == null ? KeyTemplateProto.getDefaultInstance() : keyTemplate;
    }
}
