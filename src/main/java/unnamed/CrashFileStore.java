/*
 * Holds only the root directory under which crash files are kept.
 */
package unnamed;

import java.io.File;

/** Where crash-report files live (library internal). */
public class CrashFileStore {
    public File rootDir;
}
