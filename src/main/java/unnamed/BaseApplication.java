/*
 * Publishes the running application in a static field and initialises Kotrconf in onCreate.
 */
package unnamed;

import android.app.Application;

/**
 * The promo SDK's base application: keeps the application for the preference models and sets up
 * the remote-config stand-in before any config model is loaded.
 */
public class BaseApplication extends Application {
    public static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before Kotrconf.init, so code reached from init can already read the static
        // application.
        application = this;
        Kotrconf.init(this);
    }
}
