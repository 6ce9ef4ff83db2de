/*
 * Protobuf lite builder whose constructor just hands its starting message to Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderDelegateA extends GeneratedMessageLite.Builder {
    public ProtoBuilderDelegateA(GeneratedMessageLite protoBuilderBase) {
        super(protoBuilderBase);
    }
}
