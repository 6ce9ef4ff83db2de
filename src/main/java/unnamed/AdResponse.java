/*
 * All fields are mutable. adapterClassNames starts as an immutable empty list, so it must be
 * replaced rather than added to.
 */
package unnamed;

import java.util.List;

/** An ad server response (ad SDK internal). */
public class AdResponse {
    public List<String> adapterClassNames = java.util.Collections.emptyList();
    public CustomRenderInfo customRender;
    public Object options;
    public boolean testAd;
}
