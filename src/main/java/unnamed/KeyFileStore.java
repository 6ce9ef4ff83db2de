/*
 * One-method sink for a session id, its key map and an internal flag.
 */
package unnamed;

import java.util.Map;

/** Persists a session's keys (library internal). */
public interface KeyFileStore {
    void writeKeys(String sessionId, Map keys, boolean internal);
}
