/*
 * Delegates to kotlin.ResultKt, so a failed result throws its exception and a successful one
 * returns quietly.
 */
package unnamed;

import kotlin.ResultKt;

/** Rethrows the failure a coroutine result carries (kotlin's Result.throwOnFailure). */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
