/*
 * Holds the input future, the exception class to match and a fallback value. Subclasses implement
 * applyAsync, which gets a function and the failure cause, and setResult. A replacement future
 * passed to setFuture is kept in future.
 */
package unnamed;

/** Base of a future that replaces a failure of the given type (ad SDK internal). */
public abstract class FutureTransformBase implements ListenableFuture {
    public final ListenableFuture input;
    public final Class exceptionType;
    public final Object fallback;
    public ListenableFuture future;

    public FutureTransformBase(ListenableFuture input, Class exceptionType, Object fallback) {
        this.input = input;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    public abstract Object applyAsync(Object function, Throwable cause) throws Exception;

    public abstract void setResult(Object result);

    public void setFuture(ListenableFuture future) {
        this.future = future;
    }
}
