// Stand-in for the Firebase transport SDK's CctBackendFactory (not served). Only its shape is needed:
// TransportBackendPool (kept SDK debris) names it; no backend is ever created here.
package com.google.android.datatransport.cct;

import unnamed.Y6;
import unnamed.uR;

public class CctBackendFactory {
    public uR create(Y6 creationContext) {
        return null;
    }
}
