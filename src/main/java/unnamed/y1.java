package unnamed;

/** The ad SDK's remote listener AdListenerWrapper forwards to (ads never load here). */
public interface y1 {
    void F0();

    void g();

    void e();

    void j();

    void a();

    void b(Object error);
}
