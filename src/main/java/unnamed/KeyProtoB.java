package unnamed;

/** A primitive of the third wrapper kind (crypto library internal, type only). */
public class KeyProtoB {
}
