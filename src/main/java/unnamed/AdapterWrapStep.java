/*
 * Holds the fields of AdapterLoadTask except the flag: a renderer, a request, a response, an
 * adapter and an int kind, all final.
 */
package unnamed;

/** The step that wraps a loaded mediation adapter (ad SDK internal). */
public final class AdapterWrapStep {
    public final AdapterRenderer renderer;
    public final RenderRequest request;
    public final AdResponse response;
    public final AdapterInstance adapter;
    public final int kind;

    public AdapterWrapStep(AdapterRenderer renderer, RenderRequest request, AdResponse response, AdapterInstance adapter, int kind) {
        this.renderer = renderer;
        this.request = request;
        this.response = response;
        this.adapter = adapter;
        this.kind = kind;
    }
}
