/*
 * Declares an empty abstract subclass of BaseOcTask that adds no members of its own.
 */
package unnamed;

public abstract class AbstractOcBase extends BaseOcTask {
}
