/*
 * Immutable triple of a render result, template id and URL, all set in the constructor.
 */
package unnamed;

/** What a custom render shows: its template and source (ad SDK internal). */
public final class CustomRender {
    public final RenderResult result;
    public final String templateId;
    public final String url;

    public CustomRender(RenderResult result, String templateId, String url) {
        this.result = result;
        this.templateId = templateId;
        this.url = url;
    }
}
