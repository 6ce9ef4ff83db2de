/*
 * A stateless singleton: the private constructor leaves INSTANCE as the only object ever created.
 */
package unnamed;

/** The enum verifier ConfigMessage's message info names for its enum fields (type only). */
public final class SharedEnumVerifier {
    public static final SharedEnumVerifier INSTANCE = new SharedEnumVerifier();

    private SharedEnumVerifier() {
    }
}
