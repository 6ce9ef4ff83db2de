/*
 * Pairs a source AdFuture with the ResultMapper applied to its result; both are fixed at
 * construction.
 */
package unnamed;

/** An ad-pipeline result mapped from another (ad SDK internal). */
public class MappedFuture extends AdFuture {
    public final AdFuture source;
    public final ResultMapper mapper;

    public MappedFuture(AdFuture source, ResultMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }
}
