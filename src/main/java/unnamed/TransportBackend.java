package unnamed;

/** A transport backend (transport SDK internal, type only). */
public interface TransportBackend {
}
