package unnamed;

/** How a key manager builds its primitive (library internal, type only). */
public interface PrimitiveRegistration {
}
