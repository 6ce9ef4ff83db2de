/*
 * Keeps the renderer together with the CustomRender it acts on, plus a kind tag, all final after
 * construction.
 */
package unnamed;

/** Kind 7: starts a custom render (ad SDK internal). */
public final class CustomRenderCallable {
    public final int kind;
    public final AdapterRenderer renderer;
    public final CustomRender render;

    public CustomRenderCallable(int kind, AdapterRenderer renderer, CustomRender render) {
        this.kind = kind;
        this.renderer = renderer;
        this.render = render;
    }
}
