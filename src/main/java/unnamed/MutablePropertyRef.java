package unnamed;

/**
 * A PropertyRef for a mutable property; owner, name and signature are passed on to the superclass.
 */
public class MutablePropertyRef extends PropertyRef {
    public MutablePropertyRef(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
