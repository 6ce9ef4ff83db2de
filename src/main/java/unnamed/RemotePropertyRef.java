/*
 * A PropertyRef subtype with no added state; it passes its three values straight to the parent.
 */
package unnamed;

public class RemotePropertyRef extends PropertyRef {
    public RemotePropertyRef(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
