/*
 * Declares a check on whether a response can be rendered and the render call that returns a
 * future.
 */
package unnamed;

/** Renders an ad response (ad SDK internal; ads never load here). */
public interface Renderer {
    boolean canRender(RenderRequest renderRequest, AdResponse adResponse);

    AdFuture render(RenderRequest renderRequest, AdResponse adResponse);
}
