/*
 * Maps full-screen content events to the listener: shown becomes onAdOpened and dismissed becomes
 * onAdClosed.
 */
package unnamed;

/** Ads stand-in: a full-screen ad's content callback, forwarding to its listener. */
public final class CallbackWrapper {
    public final AdListenerBase listener;

    public CallbackWrapper(AdListenerBase listener) {
        this.listener = listener;
    }

    public void onAdShowedFullScreenContent() {
        listener.onAdOpened();
    }

    public void onAdDismissedFullScreenContent() {
        listener.onAdClosed();
    }
}
