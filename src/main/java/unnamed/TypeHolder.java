/*
 * Captures a type either directly or, through the protected constructor, from an anonymous
 * subclass's type argument, as in new TypeHolder<List<String>>() {}.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Holds a Java type: given, or taken from an anonymous subclass's type argument (for Gson). */
public class TypeHolder<T> {
    public final Type type;

    protected TypeHolder() {
        // This throws ClassCastException when the direct superclass carries no type argument, as
        // with a raw subclass.
        this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public TypeHolder(Type type) {
        this.type = type;
    }
}
