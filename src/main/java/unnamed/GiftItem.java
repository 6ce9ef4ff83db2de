/*
 * Gson fills these fields from the feed, and the getters serve the adapter and the click listener.
 * GiftAdapter joins fileName to ResumeState.iconDir to find the cached icon.
 */
package unnamed;

/** One recommended app of the gift feed (Gson model): its package, name and icon. */
public final class GiftItem {
    public String packageName;
    public String name;
    /** The icon's path on the gift server, appended to ServerConfig.baseUrl. */
    public String path;
    /** The local file name the downloaded icon is kept under. */
    public String fileName;

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }
}
