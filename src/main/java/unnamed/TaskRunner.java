/*
 * Accepts one TaskWrapper and returns an AdFuture for the submitted work.
 */
package unnamed;

/** Runs ad-pipeline tasks (ad SDK internal). */
public interface TaskRunner {
    AdFuture submit(TaskWrapper task);
}
