package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder. It only passes the default instance through.
 */
public final class DefaultProtoDelegate extends GeneratedMessageLite.Builder {
   public DefaultProtoDelegate(GeneratedMessageLite builder) {
      super(builder);
   }
}
