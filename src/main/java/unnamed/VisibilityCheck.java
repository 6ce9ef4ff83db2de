/*
 * A function reference that takes an ItemList and an index, stores on its VisibilityState receiver
 * whether the item there is non-null and visible, and returns that same boolean.
 */
package unnamed;

public final class VisibilityCheck extends FunctionReferenceBase implements BinaryFunction
{
    public VisibilityCheck(final int n, final Object o, final Class clazz, final String s, final String s2, final int n2, final int n3) {
        super(n, o, clazz, s, s2, n2, n3);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ItemList list = (ItemList)o;
        final int intValue = ((Number)o2).intValue();
        Checks.checkNotNullParameter("p0", list);
        final VisibilityState receiver = (VisibilityState)super.receiver;
        boolean visible = false;
        // A null slot short-circuits, so getItem is never called for it; a visible item at index 2
        // gives true, and a null slot gives false.
        if (!list.isNull(intValue) && list.getItem(intValue).isVisible()) {
            visible = true;
        }
        receiver.visible = visible;
        return visible;
    }
}
