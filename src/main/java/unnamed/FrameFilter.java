/*
 * Called for each ID3 frame with the tag's major version and the frame id; returning true decodes
 * that frame.
 */
package unnamed;

/** Picks which ID3 frames are decoded (library internal). */
public interface FrameFilter {
    boolean evaluate(int majorVersion, String frameId);
}
