/*
 * Reads ID3 frames from a ByteCursor. removeUnsynchronization works in place on the cursor's
 * array. decodeFrame reads one frame header and body and advances the cursor past them.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** ID3 frame helpers (library internal). */
public final class TagFrames {
    private TagFrames() {
    }

    /** Drops each 0x00 that follows 0xFF in the next length bytes; returns the new length. */
    public static int removeUnsynchronization(int length, ByteCursor data) {
        byte[] bytes = data.data;
        int start = data.position;
        // Example: the bytes FF 00 41 with length 3 become FF 41 and length 2, leaving the old
        // last byte in place. The bound is rechecked each pass against the shrinking length.
        for (int i = start; i + 1 < start + length; i++) {
            if ((bytes[i] & 0xFF) == 0xFF && bytes[i + 1] == 0) {
                System.arraycopy(bytes, i + 2, bytes, i + 1, length - (i - start) - 2);
                length--;
            }
        }
        return length;
    }

    public static boolean validateFrames(ByteCursor data, int majorVersion, int frameHeaderSize, boolean unsignedIntFrameSizeHack) {
        return true;
    }

    /** Reads one frame; a frame the filter skips, or one that overruns the tag, gives null. */
    public static TagFrame decodeFrame(int majorVersion, ByteCursor data, boolean unsignedIntFrameSizeHack, FrameFilter filter) {
        // Version 2 headers hold a 3-byte id and a 24-bit size. Later versions hold a 4-byte id, a
        // 32-bit size and two flag bytes, which are skipped.
        int idLength = majorVersion == 2 ? 3 : 4;
        String id = new String(data.data, data.position, idLength, StandardCharsets.ISO_8859_1);
        data.skipBytes(idLength);
        int size;
        if (majorVersion == 2) {
            size = data.readUnsignedInt24();
        } else {
            size = majorVersion == 4 && !unsignedIntFrameSizeHack ? data.readSynchSafeInt() : data.readInt();
            data.skipBytes(2);
        }
        // A bad size moves the cursor to its limit, so no further frames are read from this tag.
        if (size <= 0 || size > data.bytesLeft()) {
            data.setPosition(data.limit);
            return null;
        }
        byte[] body = new byte[size];
        System.arraycopy(data.data, data.position, body, 0, size);
        data.skipBytes(size);
        // The body is already consumed, so a frame the filter rejects still leaves the cursor at
        // the next frame.
        if (filter != null && !filter.evaluate(majorVersion, id)) {
            return null;
        }
        return new TagFrame(id, body);
    }
}
