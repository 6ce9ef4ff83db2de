/*
 * Builds holders whose kind picks what they carry; only kind 3 gets an AtomicInteger at
 * construction.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A holder by kind. Kind 3 holds a counter (value, an AtomicInteger from 0). instanceHolder is the
 * app-wide holder of the consent information (get(context).consentInfo).
 */
public final class CounterHolder {
    public static final CounterHolder instanceHolder = new CounterHolder(0);

    public final int kind;
    public Object value;
    public Object consentInfo;

    public CounterHolder(int kind) {
        this.kind = kind;
        if (kind == 3) {
            value = new AtomicInteger();
        }
    }

    /**
     * Creates the ConsentInfo on the first call under the holder's lock, so every caller gets the
     * same one, and returns this holder.
     */
    public synchronized CounterHolder get(Context context) {
        if (consentInfo == null) {
            consentInfo = new ConsentInfo();
        }
        return this;
    }
}
