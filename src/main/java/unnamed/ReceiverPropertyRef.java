/*
 * Extends a property reference with the receiver it is bound to and an int of flags, both kept as
 * final public fields.
 */
package unnamed;

/** A property reference bound to a receiver, with Kotlin's reference flags. */
public class ReceiverPropertyRef extends PropertyRef {
    public final Object receiver;
    public final int flags;

    public ReceiverPropertyRef(Object receiver, Class owner, String name, String signature, int flags) {
        super(owner, name, signature);
        this.receiver = receiver;
        this.flags = flags;
    }
}
