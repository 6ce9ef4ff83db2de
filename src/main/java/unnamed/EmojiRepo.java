/*
 * Pairs a loaded typeface with the metadata from the same font; both are fixed at construction.
 */
package unnamed;

import android.graphics.Typeface;

/** The emoji typeface with its metadata (library internal). */
public class EmojiRepo {
    public final Typeface typeface;
    public final EmojiMetadata metadata;

    public EmojiRepo(Typeface typeface, EmojiMetadata metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
