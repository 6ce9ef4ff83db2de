package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** A shared registry map, kind 22's target (library internal). */
public final class SharedRegistry extends ConcurrentHashMap<Object, Object> {
}
