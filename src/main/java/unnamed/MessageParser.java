package unnamed;

/** A proto message parser (library internal, type only). */
public interface MessageParser {
}
