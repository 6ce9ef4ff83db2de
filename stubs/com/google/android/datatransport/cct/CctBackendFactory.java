// Stand-in for the Firebase transport SDK's CctBackendFactory (not served). Only its shape is needed:
// TransportBackendPool names it; no backend is ever created here.
package com.google.android.datatransport.cct;

import unnamed.CreationContext;
import unnamed.TransportBackend;

public class CctBackendFactory {
    public TransportBackend create(CreationContext creationContext) {
        // Always null; the library's factory returns a backend.
        return null;
    }
}
