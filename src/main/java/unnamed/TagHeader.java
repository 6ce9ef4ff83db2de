/*
 * Immutable header values: the major version, the size of the frame area that follows, and whether
 * unsynchronization was applied to that area.
 */
package unnamed;

/** An ID3 tag header (library internal). */
public class TagHeader {
    public final int majorVersion;
    public final int framesSize;
    public final boolean unsynchronized;

    public TagHeader(int majorVersion, int framesSize, boolean unsynchronized) {
        this.majorVersion = majorVersion;
        this.framesSize = framesSize;
        this.unsynchronized = unsynchronized;
    }
}
