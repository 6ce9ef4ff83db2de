package unnamed

class ProcessingCoroutine(val processor: Processor) {
    /**
     * Runs Processor.process with this instance's processor.
     */
    suspend operator fun invoke(input: ProcessingInput) {
        Processor.process(processor, input)
    }
}
