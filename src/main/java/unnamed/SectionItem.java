/*
 * Builds home list rows as either a header carrying a day label or an item wrapping one
 * SavedAudio.
 */
package unnamed;

import com.chad.library.adapter.base.entity.SectionEntity;

/** A row of the home list: a saved-day header or one saved audio (t). */
public final class SectionItem extends SectionEntity<SavedAudio> {

    public SectionItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionItem(SavedAudio audio) {
        super(audio);
    }
}
