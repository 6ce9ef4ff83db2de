package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

/** Finds the backend factory for a backend name (transport SDK internal); none is registered here. */
public class zl {
    public final Context context;

    public zl(Context context) {
        this.context = context;
    }

    public CctBackendFactory F(String name) {
        return null;
    }
}
