/*
 * Bundles the three values a rename needs into one immutable object; the file and the saved audio
 * row are kept as Object, so readers cast them.
 */
package unnamed;

import android.content.Context;

/**
 * What a rename dialog renames: the file, the context that reaches the media store, and its saved
 * audio row.
 */
public final class AudioFileHolder {
    public final Object file;
    public final Context context;
    public final Object savedAudio;

    public AudioFileHolder(Object file, Context context, Object savedAudio) {
        this.file = file;
        this.context = context;
        this.savedAudio = savedAudio;
    }
}
