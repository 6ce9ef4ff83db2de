package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder. It only passes the default instance through.
 */
public final class SimpleProtoDelegate extends GeneratedMessageLite.Builder {
   public SimpleProtoDelegate(GeneratedMessageLite builder) {
      super(builder);
   }
}
