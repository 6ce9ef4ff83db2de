/*
 * completion is final from construction on; each subclass supplies invokeSuspend, which takes the
 * resumed result and returns the step's outcome.
 */
package unnamed;

/** Base of CoroutineStep (library internal): holds the continuation to resume and the step body. */
public abstract class ContinuationBase {
    public final ResumeHandle completion;

    public ContinuationBase(ResumeHandle completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
