/*
 * Six abstract callbacks; only b receives an argument, passed as a plain Object.
 */
package unnamed;

/** The app-side ad listener AdListenerWrapper forwards the ad SDK's callbacks to (ads never load here). */
public interface y1 {
    void F0();

    void g();

    void e();

    void j();

    void a();

    void b(Object error);
}
