package unnamed

class ProcessDataTask(private val source: DataHolder) {
    /**
     * Returns whatever the source's loader yields, null included.
     */
    suspend fun process(): Any? = source.loader.load()
}
