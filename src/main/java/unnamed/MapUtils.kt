package unnamed

/** Map helpers (library internal). */
object MapUtils {
    /**
     * Returns a LinkedHashMap copy that keeps the source's order; later edits to the copy leave
     * the source unchanged.
     */
    fun toMutableMap(map: Map<Any?, Any?>): MutableMap<Any?, Any?> = LinkedHashMap(map)
}
