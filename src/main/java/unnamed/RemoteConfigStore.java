/*
 * Gives every remote config model the same value store, taken from Kotrconf.
 */
package unnamed;

/** A remote config model over Kotrconf's value store. BaseRemoteConfig is the same model. */
public abstract class RemoteConfigStore {
    public final ConfigValueStore values = Kotrconf.values;
}
