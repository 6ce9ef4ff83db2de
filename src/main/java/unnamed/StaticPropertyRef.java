/*
 * Adds nothing to PropertyRef: the constructor passes owner, name and signature straight to it.
 */
package unnamed;

public class StaticPropertyRef extends PropertyRef {
    public StaticPropertyRef(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
