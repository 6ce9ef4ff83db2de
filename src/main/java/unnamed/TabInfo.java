/*
 * An immutable record of a tab. TabPagerAdapter instantiates className with args for the page and
 * shows title as its page title.
 */
package unnamed;

import android.os.Bundle;

/** One tab: its title and the fragment class (with arguments) that fills its page. */
public final class TabInfo {
    public final CharSequence title;
    public final String className;
    public final Bundle args;

    public TabInfo(CharSequence title, String className, Bundle args) {
        this.title = title;
        this.className = className;
        this.args = args;
    }
}
