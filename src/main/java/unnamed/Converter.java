/*
 * Converts an object, either on its own or with a supplied callback context.
 */
package unnamed;

public interface Converter {
    Object convert(Object t);

    Object convertWithContext(CallbackContext callbackContext, Object t);
}
