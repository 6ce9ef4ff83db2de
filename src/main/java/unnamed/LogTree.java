/*
 * Logs throwables either straight to Logcat or, for the root, by handing each one to every tree in
 * LogRegistry.treeArray.
 */
package unnamed;

import android.util.Log;

/** A log tree. Kind 0 writes to Logcat; kind 1 (the registry's root) forwards to every planted tree. */
public final class LogTree {
    public final int kind;

    public LogTree(int kind) {
        this.kind = kind;
    }

    public void log(Throwable t) {
        if (kind == 1) {
            // The array field is read once per call, so a tree added meanwhile is reached from the
            // next call on.
            for (LogTree tree : LogRegistry.treeArray) {
                tree.log(t);
            }
        } else {
            // Any kind other than 1 takes this branch, not only 0, and logs the full stack trace
            // at error level under the tag App.
            Log.e("App", Log.getStackTraceString(t));
        }
    }
}
