/*
 * Pairs one adapter with the result holder it reports into; both are fixed at construction.
 */
package unnamed;

/** Records a mediation adapter's load outcome in its result holder (ad SDK internal). */
public class AdapterCallback {
    public final AdapterInstance adapter;
    public final ResultHolder results;

    public AdapterCallback(AdapterInstance adapter, ResultHolder results) {
        this.adapter = adapter;
        this.results = results;
    }
}
