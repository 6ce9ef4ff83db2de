package unnamed;

public final class ConfigMessage extends XH0 {
    public static final int CONNECT_TIMEOUT_MS_FIELD_NUMBER = 3;
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile BI0 PARSER = null;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int OPTIONS_FIELD_NUMBER = 2;
    public static final int READ_TIMEOUT_MS_FIELD_NUMBER = 4;
    public static final int WRITE_TIMEOUT_MS_FIELD_NUMBER = 5;
    private int bitField0;
    private int connectTimeoutMs;
    private int readTimeoutMs;
    private int writeTimeoutMs;
    private String name = "";
    private gI0 options = EI0.t;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        XH0.k(ConfigMessage.class, configMessage);
    }

    public ConfigMessage() {
        this.connectTimeoutMs = 1000;
        this.readTimeoutMs = 1000;
        this.writeTimeoutMs = 1000;
    }

    public static void setName(ConfigMessage configMessage, String str) {
        configMessage.getClass();
        str.getClass();
        configMessage.bitField0 |= 1;
        configMessage.name = str;
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.XH0
    public final Object s(int methodToInvoke, XH0 message) {
        switch (Pe.t(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                X30 verifier = X30.t;
                Object[] objArr = {"", "", "", W70.class, "", verifier, "", verifier, "", verifier};
                ConfigMessage configMessage = DEFAULT_INSTANCE;
                return new FI0(configMessage, "", objArr);
            case 3:
                return new ConfigMessage();
            case 4:
                return new Z70(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                BI0 bi0 = PARSER;
                if (bi0 == null) {
                    synchronized (ConfigMessage.class) {
                        bi0 = PARSER;
                        if (bi0 == null) {
                            bi0 = new WH0();
                            PARSER = bi0;
                        }
                    }
                }
                return bi0;
            default:
                throw null;
        }
    }
}
