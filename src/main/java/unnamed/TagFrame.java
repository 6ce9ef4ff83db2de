/*
 * An immutable pair of a frame id and its body bytes, with the array stored as given.
 */
package unnamed;

/** One ID3 frame: its id and raw body (library internal). */
public class TagFrame {
    public final String id;
    public final byte[] data;

    public TagFrame(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }
}
