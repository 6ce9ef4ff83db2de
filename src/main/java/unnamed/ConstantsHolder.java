package unnamed;

/**
 * Holds a zero default. Loading this class also loads Defaults.
 */
public abstract class ConstantsHolder {
	public static final int defaultValue = 0;

	static {
		// Forces Defaults to be initialized together with this class
		Defaults defaults = Defaults.INSTANCE;
	}
}
