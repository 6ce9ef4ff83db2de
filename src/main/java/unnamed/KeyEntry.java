/*
 * Plain mutable record; the name-only constructor leaves status and key null and keyId 0, and the
 * full one leaves name null.
 */
package unnamed;

/**
 * A keyset entry: its status, key and id (crypto library internal). KeyIterator also builds one
 * from a key name alone.
 */
public class KeyEntry {
    public String name;
    public Object status;
    public CryptoKey key;
    public int keyId;

    public KeyEntry(String name) {
        this.name = name;
    }

    public KeyEntry(Object status, CryptoKey key, int keyId) {
        this.status = status;
        this.key = key;
        this.keyId = keyId;
    }
}
