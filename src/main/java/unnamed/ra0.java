/*
 * Every callback has an empty body, including the two that take an error or a code, so subclasses
 * override only the ones they need.
 */
package unnamed;

/** Base of AdListenerWrapper: the ad SDK's listener callbacks, all no-ops here (ads never load). */
public class ra0 {
    public void a() {
    }

    public void d() {
    }

    public void f() {
    }

    public void h() {
    }

    public void i() {
    }

    public void j() {
    }

    public void k() {
    }

    public void r(fr0 error) {
    }

    public void x(int errorCode) {
    }
}
