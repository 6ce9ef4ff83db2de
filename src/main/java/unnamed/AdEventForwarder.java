/*
 * Forwards ad lifecycle callbacks to one of two targets, chosen by the kind that each constructor
 * sets. Kind 0 wraps a MultiAdapter for full-screen ads, and kind 1 wraps an AdListenerHolder. For
 * kind 1, open and close events pass a main-thread check, are logged and are relayed to the
 * wrapped listener; a RemoteException is logged, not rethrown. For kind 0, closing stores the
 * current time as the last show time and increments the daily show count in Prefs, then clears the
 * ad on both the adapter and the InterstitialManager instance.
 */
package unnamed;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.EditResultActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs;

public final class AdEventForwarder extends AdListenerBase
{
    public final Object target;
    /**
     * 0 selects the MultiAdapter path; any other value, here 1, selects the listener-wrapper path,
     * and target is cast to match.
     */
    public final int kind;
    
    /**
     * The adapter argument is not stored; only the holder is kept as target.
     */
    public AdEventForwarder(final AbstractAdViewAdapter adapter, final AdListenerHolder target) {
        this.kind = 1;
        this.target = target;
    }
    
    private final void handleEvent(final AdEvent adEvent) {
    }
    
    private final void notifyListener() {
    }
    
    @Override
    public void onAdLeftApplication() {
        // Only kind 0 touches the target, and then only through getClass, which throws if target
        // is null.
        switch (this.kind) {
            default: {
                break;
            }
            case 0: {
                ((MultiAdapter)this.target).getClass();
            }
        }
    }
    
    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            default: {
                final AdListenerWrapper adListenerWrapper = (AdListenerWrapper)(Object)(AdListenerHolder)this.target;
                adListenerWrapper.getClass();
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.info("Adapter called onAdClosed.");
                // A RemoteException from the listener is caught and logged, so the adapter calling
                // onAdClosed never sees it.
                try {
                    ((AdListenerDelegate)adListenerWrapper.listener).onAdClosed();
                }
                catch (RemoteException ex) {
                    AdLog.error("#007 Could not call remote method.", ex);
                }
                break;
            }
            case 0: {
                // Closing a full-screen ad records the close time and raises the daily count, then
                // drops the loaded ad.
                final MultiAdapter emitter = (MultiAdapter)this.target;
                final int fullAdSkip = EditResultActivity.DEFAULT_VALUE;
                final Prefs prefs = Prefs.instance;
                final long currentTimeMillis = System.currentTimeMillis();
                prefs.getClass();
                Prefs.fullAdLastShowTime.setValue(prefs, Prefs.delegates[9], currentTimeMillis);
                // The count is read, incremented and written back; a stored count of 2 becomes 3.
                final long n = prefs.getFullAdTodayShowCount() + 1L;
                Prefs.fullAdDailyShowCount.setValue(prefs, Prefs.delegates[8], n);
                // Both references are cleared, so neither the adapter nor the manager keeps the
                // closed ad.
                emitter.ad = null;
                InterstitialManager.Companion.getInstance().ad = null;
            }
        }
    }
    
    @Override
    public void onAdEvent(final AdEvent adEvent) {
        switch (this.kind) {}
    }
    
    @Override
    public void onAdLoaded() {
        switch (this.kind) {
            default: {
                break;
            }
            case 0: {
                ((MultiAdapter)this.target).getClass();
            }
        }
    }
    
    @Override
    public final void onAdOpened() {
        switch (this.kind) {
            default: {
                final AdListenerWrapper adListenerWrapper = (AdListenerWrapper)(Object)(AdListenerHolder)this.target;
                adListenerWrapper.getClass();
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.info("Adapter called onAdOpened.");
                try {
                    ((AdListenerDelegate)adListenerWrapper.listener).onAdOpened();
                }
                catch (RemoteException ex) {
                    AdLog.error("#007 Could not call remote method.", ex);
                }
            }
            // The default branch has no break and falls through to here; this case is empty, so
            // kind 0 ignores open events.
            case 0: {}
        }
    }

    /**
     * The ad argument is not stored; only the adapter is kept as target.
     */
    public AdEventForwarder(final MultiAdapter target, final FullScreenAd ad) {
        this.kind = 0;
        this.target = target;
    }
}
