package unnamed;

/** The parser of the obfuscated proto copy (library internal). */
public class WH0 implements BI0 {
}
