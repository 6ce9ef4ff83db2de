package unnamed;

/** Context handed to Converter.convertWithContext (library internal, parameter type only). */
public class CallbackContext {
}
