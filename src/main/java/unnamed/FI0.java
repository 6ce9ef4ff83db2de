package unnamed;

/** Schema info of an obfuscated proto message (library internal). */
public final class FI0 {
    public final XH0 defaultInstance;
    public final String info;
    public final Object[] objects;

    public FI0(XH0 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
