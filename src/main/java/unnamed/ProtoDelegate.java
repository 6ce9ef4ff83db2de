package unnamed;

/** A builder over a proto message (library internal). */
public class ProtoDelegate {
    public final ProtoBuilderBase builder;

    public ProtoDelegate(ProtoBuilderBase builder) {
        this.builder = builder;
    }
}
