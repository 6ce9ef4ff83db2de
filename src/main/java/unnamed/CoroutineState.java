/*
 * Reads Kotlin's suspension marker once at class load so Java code can compare results against it
 * by identity.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The marker a suspended call returns (kotlin's COROUTINE_SUSPENDED). */
public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineState() {
    }
}
