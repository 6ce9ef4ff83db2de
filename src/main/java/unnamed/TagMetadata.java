/*
 * Holds the decoded frames as an untyped list, kept as given in one final field.
 */
package unnamed;

import java.util.List;

/** The frames decoded from an ID3 tag (library internal). */
public class TagMetadata {
    public final List frames;

    public TagMetadata(List frames) {
        this.frames = frames;
    }
}
