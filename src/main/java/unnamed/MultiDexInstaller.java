/*
 * Decides once, when the class loads, whether the running VM handles multiple dex files by itself.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The MultiDex install step. A VM whose version is 2.1 or newer (ART, and the JVM under tests)
 * loads every dex file itself; this build has no secondary dex files, so installing does nothing.
 */
public final class MultiDexInstaller {
    public static final boolean isVmMultidexCapable = isCapable(System.getProperty("java.vm.version"));

    private MultiDexInstaller() {
    }

    /**
     * Splits on runs of non-digits into at most three parts. "2.1.0" gives 2 and 1, so true;
     * "1.6.0" is false; "3" counts minor as 0, so true; "2" is false. A version that starts with a
     * non-digit leaves an empty first part, whose parse fails and yields false.
     */
    static boolean isCapable(String version) {
        if (version == null) {
            return false;
        }
        String[] parts = version.split("[^0-9]+", 3);
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 && !parts[1].isEmpty() ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void doInstallation(Context context, File sourceApk, File dataDir) {
    }
}
