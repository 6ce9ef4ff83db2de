package unnamed;

/** A repeated proto field of the obfuscated copy (library internal, type only). */
public interface gI0 {
}
