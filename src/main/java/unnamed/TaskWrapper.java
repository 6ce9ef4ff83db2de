/*
 * An immutable pair of an int kind and an untyped task object, both set by the constructor.
 */
package unnamed;

/** Kind 5: wraps a task for a TaskRunner (ad SDK internal). */
public final class TaskWrapper {
    public final int kind;
    public final Object task;

    public TaskWrapper(int kind, Object task) {
        this.kind = kind;
        this.task = task;
    }
}
