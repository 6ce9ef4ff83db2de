/*
 * Compares the calling thread's Looper with the main Looper. A thread without a Looper gets null
 * from myLooper and also fails the check, which throws IllegalStateException with the given
 * message.
 */
package unnamed;

import android.os.Looper;

/** Main-thread assertions. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void assertMainThread() {
        checkMainThread("You must call this method on the main thread");
    }
}
