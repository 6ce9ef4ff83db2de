/*
 * Implementations feed an option's key bytes and value into the given MessageDigest.
 */
package unnamed;

import java.security.MessageDigest;

/** Adds an option's value to a cache-key digest (library internal). */
public interface DigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
