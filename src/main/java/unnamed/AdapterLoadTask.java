/*
 * Carries the renderer, request, response and adapter for one load, with an int kind and a flag.
 * All fields are final and set in the constructor.
 */
package unnamed;

/** Loads an ad through a mediation adapter (ad SDK internal). */
public final class AdapterLoadTask {
    public final AdapterRenderer renderer;
    public final RenderRequest request;
    public final AdResponse response;
    public final AdapterInstance adapter;
    public final int kind;
    public final boolean flag;

    public AdapterLoadTask(AdapterRenderer renderer, RenderRequest request, AdResponse response, AdapterInstance adapter, int kind, boolean flag) {
        this.renderer = renderer;
        this.request = request;
        this.response = response;
        this.adapter = adapter;
        this.kind = kind;
        this.flag = flag;
    }
}
