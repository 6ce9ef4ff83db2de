/*
 * createAdapter declares the checked zzfcv, so every caller must catch it or pass it on.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfcv;

/** Creates mediation adapters by class name (ad SDK internal). */
public interface AdapterFactory {
    AdapterInstance createAdapter(String className, Object options) throws zzfcv;
}
