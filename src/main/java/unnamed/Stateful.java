package unnamed;

/** Something that holds a state (library internal, type only). */
public interface Stateful {
}
