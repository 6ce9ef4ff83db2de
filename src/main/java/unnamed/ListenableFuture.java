package unnamed;

/** A future with completion listeners (Guava's, as the ad SDK bundles it; type only). */
public interface ListenableFuture {
}
