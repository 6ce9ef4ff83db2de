/*
 * Static text helpers with no state: clock text from milliseconds, dates through a pattern, and
 * "%s" template filling. formatTime gives exactly formatDuration's output.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Text formatting of times, dates and messages. */
public class HelpLauncher {
    /** 65000 ms gives "01:05"; an hour or more gives "1:01:05". */
    public static String formatDuration(long ms) {
        // Negative input is clamped to zero and the division truncates, so -500 ms and 999 ms both
        // give "00:00".
        long seconds = Math.max(0, ms) / 1000;
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String formatTime(long ms) {
        return formatDuration(ms);
    }

    public static String formatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** Replaces each "%s" with the next argument; arguments left over are appended in brackets. */
    public static String format(String template, Object... args) {
        StringBuilder out = new StringBuilder();
        int from = 0, i = 0;
        // Stops when either placeholders or arguments run out: "a=%s b=%s" with only 7 gives "a=7
        // b=%s".
        for (int at; i < args.length && (at = template.indexOf("%s", from)) != -1; i++) {
            out.append(template, from, at).append(args[i]);
            from = at + 2;
        }
        out.append(template.substring(from));
        // Surplus arguments are kept, not dropped: "x=%s" with 1, 2, 3 gives "x=1 [2, 3]".
        if (i < args.length) {
            out.append(" [");
            for (; i < args.length; i++) out.append(args[i]).append(i + 1 < args.length ? ", " : "");
            out.append(']');
        }
        return out.toString();
    }
}
