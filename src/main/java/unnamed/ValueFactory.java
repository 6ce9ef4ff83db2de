package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes a value on demand (kotlin's Function0 under the name the code uses). */
public interface ValueFactory extends Function0<Object> {
}
