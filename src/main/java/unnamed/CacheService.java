package unnamed;

/** The remote cache service (library internal, type only). */
public interface CacheService {
}
