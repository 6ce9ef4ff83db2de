/*
 * Maps logical positions onto a file whose first 16 bytes are a header, wrapping positions past
 * the end back to just after it, and splits reads that straddle the end into two parts. fileLength
 * is read from the file only once, at construction.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A ring buffer kept in a file (library internal): positions past the end wrap to just after the
 * header, and reads that cross the end continue there.
 */
public class RandomAccessStore {
    public static final int HEADER_LENGTH = 16;
    public final RandomAccessFile file;
    public int fileLength;

    public RandomAccessStore(RandomAccessFile file) throws IOException {
        this.file = file;
        this.fileLength = (int) file.length();
    }

    public int wrapPosition(int position) {
        // Wraps only once: with fileLength 100, position 105 maps to 16 + 105 - 100 = 21.
        return position < fileLength ? position : HEADER_LENGTH + position - fileLength;
    }

    public void readBytes(int position, int offset, int count, byte[] buffer) throws IOException {
        position = wrapPosition(position);
        if (position + count <= fileLength) {
            file.seek(position);
            file.readFully(buffer, offset, count);
        } else {
            // Example: fileLength 100, position 90, count 20; 90 + 20 exceeds 100, so 10 bytes are
            // read from 90 and the other 10 from offset 16.
            int beforeEof = fileLength - position;
            file.seek(position);
            file.readFully(buffer, offset, beforeEof);
            file.seek(HEADER_LENGTH);
            file.readFully(buffer, offset + beforeEof, count - beforeEof);
        }
    }
}
