/*
 * createFromFonts reads neither the context nor the fonts and returns the platform default
 * typeface for the style, such as Typeface.BOLD.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** Builds a typeface from fetched fonts (library internal). */
public class TypefaceImpl {
    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        return Typeface.defaultFromStyle(style);
    }
}
