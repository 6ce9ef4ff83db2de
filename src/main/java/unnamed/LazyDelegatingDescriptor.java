/*
 * A type descriptor that gets its real delegate through a LazyValue wrapping the given factory. It
 * forwards the name, kind, element count, names, indexes, descriptors, optionality and element
 * annotations to that delegate. It always reports no annotations of its own and answers false to
 * isInline and isNullable without asking the delegate.
 */
package unnamed;

import java.util.List;

public final class LazyDelegatingDescriptor implements TypeDescriptor {
    public final LazyValue lazyDelegate;

    public LazyDelegatingDescriptor(ValueFactory factory) {
        this.lazyDelegate = new LazyValue(factory);
    }

    @Override
    public final String getName() {
        return getDelegate().getName();
    }

    /**
     * Every forwarding method calls this, so nothing is requested from the LazyValue until one of
     * them needs the delegate.
     */
    public final TypeDescriptor getDelegate() {
        return (TypeDescriptor) this.lazyDelegate.getValue();
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final int getElementIndex(String str) {
        return getDelegate().getElementIndex(str);
    }

    @Override
    public final DescriptorKind getKind() {
        return getDelegate().getKind();
    }

    @Override
    public final int getElementsCount() {
        return getDelegate().getElementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return getDelegate().getElementName(i);
    }

    @Override
    public final List getAnnotations() {
        return EmptyItems.INSTANCE;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final List getElementAnnotations(int i) {
        return getDelegate().getElementAnnotations(i);
    }

    @Override
    public final TypeDescriptor getElementDescriptor(int i) {
        return getDelegate().getElementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        return getDelegate().isElementOptional(i);
    }
}
