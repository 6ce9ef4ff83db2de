/*
 * Keeps a Runnable in a public field, which starts out null.
 */
package unnamed;

/** Holds a task to run once (library internal). */
public class OneShotRunner {
    public Runnable pending;
}
