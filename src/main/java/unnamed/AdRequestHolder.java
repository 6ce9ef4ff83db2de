/*
 * Each holder owns its own Config, and each Config its own extras Bundle, which starts empty.
 */
package unnamed;

import android.os.Bundle;

/** An ad request and its configuration (ad SDK internal). */
public class AdRequestHolder {
    public final Config config = new Config();

    /** The request's network extras. */
    public static class Config {
        public final Bundle extras = new Bundle();
    }
}
