/*
 * Records the owner class, name and getter signature of a config property; only the name goes
 * through ConfigProperty, and the other two stay public fields.
 */
package unnamed;

/** A property reference of a config model: the owner class, the property name and its getter signature. */
public class PropertyRef implements ConfigProperty {
    public final Class owner;
    public final String name;
    public final String signature;

    public PropertyRef(Class owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public String getName() {
        return name;
    }
}
