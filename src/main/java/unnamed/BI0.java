package unnamed;

/** A proto parser of the obfuscated copy (library internal, type only). */
public interface BI0 {
}
