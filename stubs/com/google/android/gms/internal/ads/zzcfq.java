// Stand-in for zzcfq, an obfuscated class of the Google Mobile Ads SDK (not used here). Only its name and
// shape are needed: AsyncTransformFuture and AdapterRenderer name it; ads never load.
package com.google.android.gms.internal.ads;

public class zzcfq extends Exception {
}
