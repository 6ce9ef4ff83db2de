/*
 * Recovers a failed future through an AsyncFunction that returns a replacement future. The base
 * class receives the wrapped future, exception type and fallback function. applyAsync casts the
 * stored function and applies it to the failure cause. setResult then links this future to the
 * returned future through setFuture.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzboj;
import com.google.android.gms.internal.ads.zzcfq;
import com.google.android.gms.internal.ads.zzdwe;
import com.google.android.gms.internal.ads.zzfcv;

import java.io.IOException;

import org.json.JSONException;

public final class AsyncTransformFuture extends FutureTransformBase {
   public AsyncTransformFuture(ListenableFuture future, Class exceptionType, Object fallback) {
      super(future, exceptionType, fallback);
   }

   @Override
   public final Object applyAsync(Object function, Throwable cause) throws zzboj, zzcfq, zzdwe, zzfcv, IOException, JSONException {
      AsyncFunction asyncFunction = (AsyncFunction)function;
      ListenableFuture result = asyncFunction.apply(cause);
      if (result != null) {
         return result;
      } else {
         // A null return is rejected here rather than passed on to setResult, where setFuture
         // would get null; the message points to immediateFuture(null) for a deliberate null
         // value.
         throw new NullPointerException(
            HelpLauncher.format(
               "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncFunction
            )
         );
      }
   }

   @Override
   public final void setResult(Object result) {
      // The cast holds because applyAsync only returns a non-null ListenableFuture.
      this.setFuture((ListenableFuture)result);
   }
}
