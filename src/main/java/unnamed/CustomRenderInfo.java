/*
 * Mutable pair of URL and template id, unlike CustomRender's final fields.
 */
package unnamed;

/** Where a custom-rendered ad comes from (ad SDK internal). */
public class CustomRenderInfo {
    public String url;
    public String templateId;
}
