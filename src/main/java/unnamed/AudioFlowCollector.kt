package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer

/**
 * Suspends until the initializer job completes, then collects the source flow.
 */
suspend fun collectAudioFlow(viewModel: MessagingRepository) {
    // Wait for the initializer to finish before collecting
    viewModel.initializer.job.awaitDone()

    // Keep only the latest value while the collector is busy
    viewModel.source().observe()
        .buffer(0, BufferOverflow.DROP_OLDEST)
        .collect(AudioFlowSubscriber(1, viewModel))
}
