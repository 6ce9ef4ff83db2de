/*
 * Builds ConfigMessage values with protobuf lite's generic builder, starting from the default
 * instance it is given.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of ConfigMessage. */
public final class ConfigMessageBuilder extends GeneratedMessageLite.Builder<ConfigMessage, ConfigMessageBuilder> {
    public ConfigMessageBuilder(ConfigMessage defaultInstance) {
        super(defaultInstance);
    }
}
