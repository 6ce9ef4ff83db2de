package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the obfuscated proto message copy (library internal): default instances and method dispatch. */
public abstract class XH0 {
    private static final Map<Class, XH0> DEFAULTS = new ConcurrentHashMap<>();

    public static void k(Class type, XH0 instance) {
        DEFAULTS.put(type, instance);
    }

    public abstract Object s(int methodToInvoke, XH0 message);
}
