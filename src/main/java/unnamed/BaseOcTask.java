package unnamed;

/** Base of AbstractOcBase (library internal): nothing but an accessible constructor. */
public abstract class BaseOcTask {
}
