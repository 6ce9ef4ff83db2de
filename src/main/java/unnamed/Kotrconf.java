/*
 * Static holder filled by init; context stays null until init runs, while values exists from class
 * load.
 */
package unnamed;

import android.content.Context;

/**
 * Remote-config stand-in: holds the application context and the shared value store every remote
 * config model reads. It fetches nothing, so the models answer their defaults.
 */
public final class Kotrconf {
    public static Context context;
    public static final ConfigValueStore values = new ConfigValueStore();

    private Kotrconf() {
    }

    public static void init(Context context) {
        // Prefers the application context, so this static field does not keep an activity alive.
        Kotrconf.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
