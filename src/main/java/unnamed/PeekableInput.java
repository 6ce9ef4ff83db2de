/*
 * Reads ahead into a buffer, moves the peek position forward, and resets that position.
 */
package unnamed;

/** An input that can be read ahead without consuming (library internal). */
public interface PeekableInput {
    void peekFully(byte[] target, int offset, int length);

    void advancePeekPosition(int length);

    void resetPeekPosition();
}
