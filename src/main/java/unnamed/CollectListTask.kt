package unnamed

class CollectListTask(private val items: List<Any?>) {
    suspend fun collect(collector: ItemCollector) {
        // The list given at construction is passed to collectAll unchanged.
        CollectUtils.collectAll(items, collector)
    }
}
