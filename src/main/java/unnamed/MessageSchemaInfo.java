package unnamed;

/** Schema info of a proto message (library internal). */
public final class MessageSchemaInfo {
    public final ProtoBuilderBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(ProtoBuilderBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
