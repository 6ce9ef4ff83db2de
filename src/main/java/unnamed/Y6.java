package unnamed;

import android.content.Context;

/** A transport backend's creation context with its name (transport SDK internal). */
public final class Y6 {
    public final Context a;
    public final Object b;
    public final Object c;
    public final String name;

    public Y6(Context a, Object b, Object c, String name) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.name = name;
    }
}
