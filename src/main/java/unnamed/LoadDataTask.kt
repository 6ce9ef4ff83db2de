package unnamed

class LoadDataTask(private val repository: DataRepository) {
    suspend fun loadData(): Any {
        val data = repository.store.data
        // Falls back to Pending.DEFAULT when no first snapshot is available.
        val snapshot = ExecutorResults.firstOrNull(data) as Snapshot?
        return snapshot?.toReadOnly() ?: Pending.DEFAULT
    }
}
