package unnamed;

/** Base of AbstractOcBase (library internal, no job): nothing but an accessible constructor. */
public abstract class BaseOcTask {
}
