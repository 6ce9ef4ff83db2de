package unnamed;

/**
 * Base of the generated proto messages (library internal): registers default instances and
 * dispatches the generated method kinds.
 */
public abstract class ProtoBuilderBase {
    private static final java.util.Map<Class, ProtoBuilderBase> DEFAULTS = new java.util.concurrent.ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, ProtoBuilderBase instance) {
        DEFAULTS.put(type, instance);
    }

    // The generated newBuilder() casts this to its builder, so it asks dispatchMethod for the
    // builder kind (ordinal 4, passed as ordinal + 1).
    public Object newMutableInstance() {
        return dispatchMethod(5, null);
    }

    public abstract Object dispatchMethod(int methodToInvoke, ProtoBuilderBase message);
}
