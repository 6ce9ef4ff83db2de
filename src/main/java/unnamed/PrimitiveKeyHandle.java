package unnamed;

/** A primitive of the second wrapper kind (crypto library internal, type only). */
public class PrimitiveKeyHandle {
}
