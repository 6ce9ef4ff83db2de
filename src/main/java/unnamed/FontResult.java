/*
 * Holds what a font fetch returned; uri is the font file to map.
 */
package unnamed;

import android.net.Uri;

/** A fetched font: its result code (0 is OK) and file (library internal). */
public class FontResult {
    public int resultCode;
    public Uri uri;
}
