/*
 * Defines a protobuf-lite message holding a string name, a repeated list of ConfigOption and three
 * int timeouts that start at 1000. The static initializer creates and registers a single default
 * instance. dynamicMethod supplies the protobuf runtime with that instance, new mutable instances,
 * builders, message info and a lazily created parser. setName is the one mutator here: it writes
 * the field and marks its presence bit.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class ConfigMessage extends GeneratedMessageLite<ConfigMessage, ConfigMessageBuilder> {
    public static final int CONNECT_TIMEOUT_MS_FIELD_NUMBER = 3;
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile Parser<ConfigMessage> PARSER = null;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int OPTIONS_FIELD_NUMBER = 2;
    public static final int READ_TIMEOUT_MS_FIELD_NUMBER = 4;
    public static final int WRITE_TIMEOUT_MS_FIELD_NUMBER = 5;
    /**
     * Presence bits. The bit with value 1 records that name has been set.
     */
    private int bitField0;
    private int connectTimeoutMs;
    private int readTimeoutMs;
    private int writeTimeoutMs;
    private String name = "";
    /**
     * Starts as the shared empty protobuf list.
     */
    private Internal.ProtobufList<ConfigOption> options = emptyProtobufList();

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        // Registering lets the protobuf runtime find the default instance by class before any
        // instance method runs.
        registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public ConfigMessage() {
        // Timeouts default to 1000 rather than 0. DEFAULT_INSTANCE is built by this constructor,
        // so it carries 1000 as well.
        this.connectTimeoutMs = 1000;
        this.readTimeoutMs = 1000;
        this.writeTimeoutMs = 1000;
    }

    public static void setName(ConfigMessage configMessage, String str) {
        // These getClass calls act as null checks: a null message or name throws
        // NullPointerException before any field changes.
        configMessage.getClass();
        str.getClass();
        configMessage.bitField0 |= 1;
        configMessage.name = str;
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as always initialized, so no required-field check can fail.
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                SharedEnumVerifier verifier = SharedEnumVerifier.INSTANCE;
                Object[] objArr = {"", "", "", ConfigOption.class, "", verifier, "", verifier, "", verifier};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case NEW_MUTABLE_INSTANCE:
                return new ConfigMessage();
            case NEW_BUILDER:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConfigMessage> parser = PARSER;
                // Double-checked locking on the volatile PARSER creates at most one parser. Later
                // calls read it without taking the lock.
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other MethodToInvoke value throws NullPointerException.
                throw null;
        }
    }
}
