package unnamed;

/**
 * Static helper that gives a saved audio's path; a null audio throws NullPointerException.
 */
public final class PathUtils {
    /** The file a saved audio row stands for. */
    public static String filePath(SavedAudio audio) {
        return audio.path;
    }
}
