/*
 * Returns the Application held in BaseApplication.application; @Keep preserves the getter.
 */
package p.d.q;

import android.app.Application;

import androidx.annotation.Keep;

import unnamed.BaseApplication;

public final class RapidevApp$Companion {
    @Keep
    public final Application getApplication() {
        return BaseApplication.application;
    }
}
