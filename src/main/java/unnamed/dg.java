package unnamed;

import android.content.Context;

/** What a transport backend is created with (transport SDK internal). */
public class dg {
    public Context a;
    public Object b;
    public Object c;
}
