package unnamed;

/**
 * Adds nothing to ProtoDelegate. It only passes the builder through.
 */
public final class DefaultProtoDelegate extends ProtoDelegate {
   public DefaultProtoDelegate(ProtoBuilderBase builder) {
      super(builder);
   }
}
