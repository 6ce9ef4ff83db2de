/*
 * Holds a render context that points back at the request the render belongs to.
 */
package unnamed;

/** An ad render request (ad SDK internal). */
public class RenderRequest {
    public RenderContext context;

    /** The request the render belongs to. */
    public static class RenderContext {
        public Object request;
    }
}
