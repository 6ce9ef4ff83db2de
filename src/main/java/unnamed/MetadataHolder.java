/*
 * Two untyped, mutable fields, both null until their users set them.
 */
package unnamed;

/** The key file store and the session the keys belong to (library internal). */
public class MetadataHolder {
    public Object store;
    public Object sessionId;
}
