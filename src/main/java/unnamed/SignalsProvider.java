package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class SignalsProvider implements SignalsSource
{
    public final JSONObject signals;
    
    public SignalsProvider(final Context context) {
        // Signals are collected once, when the provider is built, from the context and SDK info.
        this.signals = AdTask.collectSignals(context, SdkInfo.getInfo());
    }
    
    @Override
    public final int getVersion() {
        return 46;
    }
    
    @Override
    public final AdFuture getSignals() {
        final BooleanFlag flag = Flags.SIGNALS_ENABLED;
        return (Boolean)FlagRegistry.instance.settings.getFlag(flag) ? ViewFinder.immediateFuture(new EmptySignals()) : ViewFinder.immediateFuture(new SignalsCallable(2, this));
    }
}
