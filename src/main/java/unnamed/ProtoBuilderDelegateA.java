package unnamed;

public final class ProtoBuilderDelegateA extends ProtoDelegate {
    public ProtoBuilderDelegateA(ProtoBuilderBase protoBuilderBase) {
        super(protoBuilderBase);
    }
}
