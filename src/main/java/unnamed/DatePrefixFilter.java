/*
 * Accepts a file when the date text appears anywhere in its name, so a date in the middle matches
 * too; the test is case sensitive.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** Kind 1: accepts the files whose name holds the given date text. */
public final class DatePrefixFilter implements FilenameFilter {
    public final String date;
    public final int kind;

    public DatePrefixFilter(String date, int kind) {
        this.date = date;
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.contains(date);
    }
}
