/*
 * Sequential big-endian reader over a byte array: each read takes the bytes at position and
 * advances it, and limit marks the end of the valid data.
 */
package unnamed;

/** A byte array read with a moving position up to a limit (library internal). */
public class ByteCursor {
    public final byte[] data;
    public int position;
    public int limit;

    public ByteCursor(int limit) {
        // Allocates a zeroed array of exactly limit bytes.
        this(limit, new byte[limit]);
    }

    public ByteCursor(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        // There is no check against limit; reading past the end of the array throws
        // ArrayIndexOutOfBoundsException.
        return data[position++] & 0xFF;
    }

    public int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** Four bytes of 7 bits each, most significant first. */
    public int readSynchSafeInt() {
        // For example, the bytes 0x00 0x00 0x02 0x01 give 2*128 + 1 = 257.
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }
}
