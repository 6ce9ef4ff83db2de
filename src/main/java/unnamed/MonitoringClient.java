package unnamed;

/** Receives keyset monitoring events (crypto library internal, type only). */
public class MonitoringClient {
}
