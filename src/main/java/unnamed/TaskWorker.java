/*
 * Each instance owns a single-thread executor, so its tasks run one after another in submission
 * order, and submit returns without waiting.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs submitted tasks one at a time on its own thread (library internal). */
public class TaskWorker {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
