/*
 * Its one public field is a raw LinkedHashMap, so entries iterate in insertion order.
 */
package unnamed;

import java.util.Map;

/** A map keyed by strings, walked by KeyIterator (library internal). */
public class StringMap {
    public Map entries = new java.util.LinkedHashMap();
}
