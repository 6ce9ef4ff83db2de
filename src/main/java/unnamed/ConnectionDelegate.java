/*
 * onDisconnect carries an int cause; onConnected carries nothing.
 */
package unnamed;

/** Receives the connection events a DelegatingHolder of kind 22 forwards (library internal). */
public interface ConnectionDelegate {
    void onDisconnect(int cause);

    void onConnected();
}
