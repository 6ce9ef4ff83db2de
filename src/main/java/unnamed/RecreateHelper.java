/*
 * Static slots for reflected relaunch, stop, token and main-thread members, plus a handler on the
 * main looper; this class never assigns the reflected slots.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * What recreating an activity below API 28 reaches through reflection (library internal). The
 * hidden members are not looked up here, so those releases fall back to Activity.recreate().
 */
public final class RecreateHelper {
    /**
     * Created when the class loads; it is bound to the main looper, so anything posted to it runs
     * on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Method relaunchMethod;
    public static Method stopMethod;
    public static Method stopMethodLegacy;
    public static Field tokenField;
    public static Field mainThreadField;

    private RecreateHelper() {
    }
}
