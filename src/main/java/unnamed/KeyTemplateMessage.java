package unnamed;

public final class KeyTemplateMessage extends ProtoBuilderBase {
    private static volatile MessageParser PARSER;
    private static final KeyTemplateMessage DEFAULT_INSTANCE = new KeyTemplateMessage();
    private int bitField0;
    private KeyTemplateProto keyTemplate;
    private int outputPrefixType;

    static {
        ProtoBuilderBase.registerDefaultInstance(KeyTemplateMessage.class, DEFAULT_INSTANCE);
    }

    public static void setOutputPrefixType(KeyTemplateMessage keyTemplateMessage, int outputPrefixType) {
        keyTemplateMessage.outputPrefixType = outputPrefixType;
    }

    public static void setKeyTemplate(KeyTemplateMessage keyTemplateMessage, KeyTemplateProto keyTemplate) {
        keyTemplateMessage.keyTemplate = keyTemplate;
        keyTemplateMessage.bitField0 |= 1;
    }

    public static KeyTemplateMessageBuilder newBuilder() {
        return (KeyTemplateMessageBuilder) KeyTemplateMessage.DEFAULT_INSTANCE.newMutableInstance();
    }

    public static KeyTemplateMessage getDefaultInstance() {
        return KeyTemplateMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(int method, ProtoBuilderBase other) {
        switch (StringUtil.kindOf(method)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {"", "", ""};
                return new MessageSchemaInfo(KeyTemplateMessage.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new KeyTemplateMessage();
            case 4:
                return new KeyTemplateMessageBuilder(KeyTemplateMessage.DEFAULT_INSTANCE);
            case 5:
                return KeyTemplateMessage.DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = KeyTemplateMessage.PARSER;
                if (messageParser == null) {
                    synchronized (KeyTemplateMessage.class) {
                        messageParser = KeyTemplateMessage.PARSER;
                        if (messageParser == null) {
                            messageParser = new MessageFactoryInit();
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
        return keyTemplate == null ? KeyTemplateProto.getDefaultInstance() : keyTemplate;
    }
}
