/*
 * Holds a start time and a worker group whose common worker is created with the core.
 */
package unnamed;

/** The crash-report core: its start time and worker threads (library internal). */
public class ReportingCore {
    public long startTime;
    public final Workers workers = new Workers();

    /** The core's workers. */
    public static class Workers {
        public Object commonWorker = new TaskWorker();
    }
}
