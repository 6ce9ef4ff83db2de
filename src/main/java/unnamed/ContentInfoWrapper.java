/*
 * Exposes the clip, flags and source of a platform ContentInfo and gives back the wrapped object
 * itself.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** A platform ContentInfo seen through its parts (library internal). */
public interface ContentInfoWrapper {
    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();

    int getSource();
}
