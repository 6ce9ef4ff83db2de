/*
 * A registration tagged only by an int kind fixed at construction.
 */
package unnamed;

/** Kind 4 key parser registration (crypto library internal). */
public final class KeyParser implements PrimitiveRegistration {
    public final int kind;

    public KeyParser(int kind) {
        this.kind = kind;
    }
}
