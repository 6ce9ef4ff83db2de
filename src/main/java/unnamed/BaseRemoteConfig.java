/*
 * An abstract type over RemoteConfigStore that adds no members, for configs to extend.
 */
package unnamed;

public abstract class BaseRemoteConfig extends RemoteConfigStore {
}
