/*
 * An untyped two-argument callback that returns an Object.
 */
package unnamed;

/** A two-argument function (kotlin's Function2). */
public interface BinaryFunction {
    Object invoke(Object p1, Object p2);
}
