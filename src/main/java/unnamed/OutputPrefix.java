/*
 * Wraps bytes so that equality and hashing follow their content: prefixes with equal bytes are
 * equal and hash alike, and two null arrays count as equal.
 */
package unnamed;

import java.util.Arrays;

/** A ciphertext prefix, compared by its bytes (crypto library internal). */
public final class OutputPrefix {
    public final byte[] bytes;

    public OutputPrefix(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OutputPrefix && Arrays.equals(bytes, ((OutputPrefix) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
