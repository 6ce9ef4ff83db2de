/*
 * An ItemFilter that returns the item it receives, the same reference, unchanged.
 */
package unnamed;

public final class PassThroughFilter implements ItemFilter {
    @Override
    public final FilterItem apply(FilterItem originalIt) {
        return originalIt;
    }
}
