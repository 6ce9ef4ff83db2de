package unnamed;

/** A remote service interface (library internal, type only). */
public interface RemoteService {
}
