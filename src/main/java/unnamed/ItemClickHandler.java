/*
 * One class serves several callbacks, and the kind fixes which method applies and what target must
 * be. Each method casts target without looking at kind, so whoever creates the handler must pair
 * the two correctly.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.BitmapFactory;

import java.util.Collection;
import java.util.Map;

import p.d.q.data.LocalConfig;
import p.d.q.widget.view.GiftSwitchView;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.RecorderActivity;

/**
 * Callback of several kinds: 22 feeds recorder amplitudes to the visualizer, 14 runs an action when
 * a dialog's positive button is pressed, 1 takes the billing purchase queries' results, and the
 * (view, gift) form shows a downloaded gift icon.
 */
public final class ItemClickHandler implements AmplitudeListener, DialogInterface.OnClickListener {
    /**
     * Negative, so it never collides with the numeric kinds 22, 14 and 1.
     */
    public static final int GIFT_ICON = -1;

    public final int kind;
    /**
     * Cast to RecorderActivity, Runnable or GiftSwitchView, depending on which method is called.
     */
    public final Object target;
    /**
     * Only the gift constructor sets this; otherwise it stays null.
     */
    public Object item;

    public ItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ItemClickHandler(GiftSwitchView view, GiftItem gift) {
        this(GIFT_ICON, view);
        this.item = gift;
    }

    /** Kind 22: one slice's peak, from the recorder thread; drawn on the UI thread as one tick. */
    @Override
    public void onAmplitude(int amplitude) {
        RecorderActivity activity = (RecorderActivity) target;
        activity.runOnUiThread(() -> {
            // Read on the UI thread at drawing time, not when the slice arrived.
            AudioRecorder recorder = activity.recorder;
            // A late slice after the take was reset would add a stray bar.
            if (recorder == null) return;
            ((RecorderBinding) activity.getBinding()).visualizer.addAmplitude(amplitude, recorder.config.tickMs);
        });
    }

    /** Kind 14: the positive button runs the wrapped action. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Runnable) target).run();
    }

    /**
     * Kind 1: the purchase queries store their lists in results, keyed by query; once both have
     * answered, any owned purchase is recorded as purchased.
     */
    public void onPurchases(Map<?, ?> results) {
        // Fewer than two entries means a query is still pending. Every call checks again, so the
        // later answer does the work.
        if (results.size() < 2) return;
        for (Object purchases : results.values()) {
            // One non-empty list is enough. If every list is empty, nothing is written, so an
            // earlier true is never cleared here.
            if (purchases instanceof Collection && !((Collection<?>) purchases).isEmpty()) {
                LocalConfig.isPurchasedProp.setValue(LocalConfig.INSTANCE, LocalConfig.properties[2], true);
                return;
            }
        }
    }

    /** Gift kind: the gift's icon file was downloaded to path (null on failure); show it and move on. */
    public void onIconLoaded(String path) {
        GiftSwitchView view = (GiftSwitchView) target;
        if (path != null) {
            view.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        // Advances even when path is null, so each finished load moves past its gift.
        view.currentIndex++;
    }
}
