/*
 * Mutable key whose parameters field is returned as is by getParameters; both fields start null.
 */
package unnamed;

/** A key kept in its legacy form, with its output prefix (crypto library internal). */
public class LegacyKey extends CryptoKey {
    public OutputPrefix outputPrefix;
    public Object parameters;

    @Override
    public Object getParameters() {
        return parameters;
    }
}
