package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Keeps the first error of a codec queue. */
public final class PendingErrors {
    public static void set(AtomicReference<RuntimeException> pending, RuntimeException e) {
        // compareAndSet from null keeps only the first error; later errors are dropped without
        // notice.
        pending.compareAndSet(null, e);
    }
}
