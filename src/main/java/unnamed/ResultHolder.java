/*
 * A single mutable slot that holds an ad load's outcome until it is read.
 */
package unnamed;

/** Holds an ad load's outcome (ad SDK internal). */
public class ResultHolder {
    public Object result;
}
