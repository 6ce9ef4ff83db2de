/*
 * Wraps a mutable map with a frozen flag. asMap returns a read-only view that still reflects later
 * changes to map.
 */
package unnamed

/** Preferences held in a map, editable unless frozen (library internal). */
class EditablePreferences(@JvmField val map: MutableMap<Any?, Any?>, @JvmField val frozen: Boolean) {
    fun asMap(): Map<Any?, Any?> = java.util.Collections.unmodifiableMap(map)
}
