/*
 * Bundles a renderer, a result holder, a request, a response and a render result with an int kind
 * and a flag. All of them are final, so one object carries them together.
 */
package unnamed;

/** A custom render task (ad SDK internal). */
public final class AdTask {
    public final AdapterRenderer renderer;
    public final ResultHolder results;
    public final RenderRequest request;
    public final AdResponse response;
    public final RenderResult renderResult;
    public final int kind;
    public final boolean flag;

    public AdTask(AdapterRenderer renderer, ResultHolder results, RenderRequest request, AdResponse response, RenderResult renderResult, int kind, boolean flag) {
        this.renderer = renderer;
        this.results = results;
        this.request = request;
        this.response = response;
        this.renderResult = renderResult;
        this.kind = kind;
        this.flag = flag;
    }
}
