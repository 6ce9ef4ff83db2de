/*
 * Adapts callbacks from ra0 onto the held y1 listener. Callbacks a, d, h, i and j each forward to
 * one listener method, r forwards the value of error.c(), and f, k and x do nothing.
 */
package unnamed;

public final class AdListenerWrapper extends ra0 {
    public final y1 listener;

    public AdListenerWrapper(y1 listener) {
        this.listener = listener;
    }

    @Override
    public final void a() {
        // A null listener turns every forwarding callback into a no-op.
        y1 listener = this.listener;
        if (listener != null) {
            listener.F0();
        }
    }

    @Override
    public final void d() {
        y1 listener = this.listener;
        if (listener != null) {
            listener.g();
        }
    }

    @Override
    public final void f() {
    }

    @Override
    public final void h() {
        y1 listener = this.listener;
        if (listener != null) {
            listener.e();
        }
    }

    @Override
    public final void i() {
        y1 listener = this.listener;
        if (listener != null) {
            listener.j();
        }
    }

    @Override
    public final void j() {
        y1 listener = this.listener;
        if (listener != null) {
            // Callback j reaches listener.a, while a reaches listener.F0, so callback names and
            // listener method names do not match one to one.
            listener.a();
        }
    }

    @Override
    public final void k() {
    }

    @Override
    public final void r(fr0 error) {
        y1 listener = this.listener;
        if (listener != null) {
            // Only the value from error.c() is passed on, not the error object. A null error
            // throws here whenever a listener is set.
            listener.b(error.c());
        }
    }

    @Override
    public final void x(int errorCode) {
    }
}
