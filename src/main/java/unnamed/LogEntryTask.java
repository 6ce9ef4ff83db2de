/*
 * A Runnable that writes its message to Logcat at debug level under the ReportingCore tag when it
 * runs.
 */
package unnamed;

/** Kind 0: writes one log line, stamped with its time, for the reporting core (library internal). */
public final class LogEntryTask implements Runnable {
    public final ReportingCore core;
    public final long timestamp;
    public final String message;
    public final int kind;

    public LogEntryTask(ReportingCore core, long timestamp, String message, int kind) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The log line is the timestamp as a plain long, a space, then the message; for example,
        // 1500 and "sent" give "1500 sent".
        android.util.Log.d("ReportingCore", timestamp + " " + message);
    }
}
