/*
 * Keeps the last content callback it was given; each set replaces the one before.
 */
package unnamed;

/**
 * Ads stand-in: the remote side of a loaded full-screen ad, which keeps its content callback.
 */
public class RemoteAd {
    public CallbackWrapper contentCallback;

    public void setContentCallback(CallbackWrapper callback) {
        this.contentCallback = callback;
    }
}
