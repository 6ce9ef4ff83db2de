/*
 * Stores what a bound function reference reports about itself: its arity, the receiver it is
 * called on, the declaring class, the name and signature strings of the target, and the flags. All
 * are fixed at construction.
 */
package unnamed;

/** Base of function references such as VisibilityCheck (library internal): the bound receiver and its description. */
public abstract class FunctionReferenceBase {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
