/*
 * execute starts a Builder for one step with a null third argument, the shared DoneFuture, an
 * empty list and the given future.
 */
package unnamed;

/** Chains ad-pipeline steps (ad SDK internal). */
public class TaskPipeline {
    public static final DoneFuture DEFAULT_KIND = new DoneFuture();

    public Builder execute(AdFuture built, StepType step) {
        return new Builder(this, step, null, DEFAULT_KIND, java.util.Collections.EMPTY_LIST, built);
    }
}
