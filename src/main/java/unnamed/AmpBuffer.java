/*
 * Adds nothing to AmpNormalizer and passes kind through unchanged.
 */
package unnamed;

/** The visualizer's default normalizer slot; the same square-root mapping as AmpNormalizer. */
public final class AmpBuffer extends AmpNormalizer {
    public AmpBuffer(int kind) {
        super(kind);
    }
}
