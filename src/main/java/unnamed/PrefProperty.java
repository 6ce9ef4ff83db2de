package unnamed;

/** A read-only property delegate. */
public interface PrefProperty {
    /**
     * Declares only getValue, so a delegate that implements it offers no setter.
     */
    Object getValue(Object thisRef, ConfigProperty property);
}
