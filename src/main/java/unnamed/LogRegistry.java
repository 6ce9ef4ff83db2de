/*
 * Static holder for the logging trees: one forwarding root, reachable under two names, plus the
 * planted trees kept both as a list and as an array.
 */
package unnamed;

import java.util.ArrayList;

/** The planted log trees; root (= instance) forwards to each of treeArray. */
public final class LogRegistry {
    public static final LogTree root = new LogTree(1);
    public static final LogTree instance = root;
    public static final ArrayList<LogTree> trees = new ArrayList<>();
    /**
     * It is volatile so that a thread forwarding through the root sees the latest whole array; it
     * starts empty, so the root logs nothing until trees are placed here.
     */
    public static volatile LogTree[] treeArray = new LogTree[0];

    private LogRegistry() {
    }
}
