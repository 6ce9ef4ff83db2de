/*
 * A PrimitiveRegistration that carries only a kind number, fixed at construction.
 */
package unnamed;

/** Kind 1 parameters registration (crypto library internal). */
public final class ParamsB implements PrimitiveRegistration {
    public final int kind;

    public ParamsB(int kind) {
        this.kind = kind;
    }
}
