package unnamed;

/**
 * Adds nothing to ProtoDelegate. It only passes the builder through.
 */
public final class SimpleProtoDelegate extends ProtoDelegate {
   public SimpleProtoDelegate(ProtoBuilderBase builder) {
      super(builder);
   }
}
