/*
 * A continuation step whose invokeSuspend rethrows a failure result and otherwise returns the
 * result unchanged.
 */
package unnamed;

public final class CoroutineStep extends ContinuationBase {
    public CoroutineStep(ResumeHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        return obj;
    }
}
