package unnamed;

public final class ProtoBuilderDelegateB extends ProtoDelegate {
    public ProtoBuilderDelegateB(ProtoBuilderBase protoBuilderBase) {
        super(protoBuilderBase);
    }
}
