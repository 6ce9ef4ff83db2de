/*
 * Contract for reading a short and a byte and skipping an int from a stream; each can throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

/** Reads big-endian values from a stream (library internal). */
public interface ByteStreamReader {
    int readShort() throws IOException;

    int readByte() throws IOException;

    long skipInt() throws IOException;
}
