package unnamed;

/** The primitive the third wrapper returns (crypto library internal, type only). */
public class WrappedPrimitive {
}
