package unnamed;

/** A primitive of the first wrapper kind (crypto library internal, type only). */
public class KeyHandle {
}
