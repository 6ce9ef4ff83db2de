/*
 * Implementers receive onConnected, and onDisconnect with an int cause code that the caller
 * supplies.
 */
package unnamed;

/** Told when a service connection is made or lost (library internal). */
public interface ServiceConnectionListener {
    void onDisconnect(int cause);

    void onConnected();
}
