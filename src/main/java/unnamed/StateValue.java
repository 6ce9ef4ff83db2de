package unnamed;

/** A state value (library internal, type only). */
public class StateValue {
}
