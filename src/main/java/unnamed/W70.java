package unnamed;

/** A nested proto message type (library internal, type only). */
public class W70 {
}
