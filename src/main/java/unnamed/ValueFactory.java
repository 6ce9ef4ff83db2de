package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes a value on demand (kotlin's Function0). */
public interface ValueFactory extends Function0<Object> {
}
