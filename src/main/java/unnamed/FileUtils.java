/*
 * Deletes files and whole folder trees, depth first.
 */
package unnamed;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes a file or a folder with everything in it. */
    public static boolean deleteDir(String path) {
        return path != null && delete(new File(path));
    }

    static boolean delete(File file) {
        // listFiles is null for a plain file, which ends the recursion. Children go first because
        // a folder with contents cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
