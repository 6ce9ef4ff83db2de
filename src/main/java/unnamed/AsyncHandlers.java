/*
 * createAsync gives a Handler whose messages are asynchronous, so a sync barrier on the looper
 * does not hold them back.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

/** androidx HandlerCompat.createAsync. */
public final class AsyncHandlers {
    private AsyncHandlers() {
    }

    public static Handler createAsync(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
