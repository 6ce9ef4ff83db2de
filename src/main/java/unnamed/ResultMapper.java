/*
 * Pairs a kind tag with the result holder it reads from; both are fixed at construction.
 */
package unnamed;

/** Kind 1: reads the outcome kept in its result holder (ad SDK internal). */
public final class ResultMapper {
    public final int kind;
    public final ResultHolder results;

    public ResultMapper(int kind, ResultHolder results) {
        this.kind = kind;
        this.results = results;
    }
}
