/*
 * Protobuf lite builder that passes the given message straight to the base Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderDelegateB extends GeneratedMessageLite.Builder {
    public ProtoBuilderDelegateB(GeneratedMessageLite protoBuilderBase) {
        super(protoBuilderBase);
    }
}
