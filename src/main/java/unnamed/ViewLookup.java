/*
 * Static forwarder that passes a root view and an id to ViewFinder.findChildViewById and returns
 * its result unchanged.
 */
package unnamed;

import android.view.View;

/** The view-binding lookup under the name the audio selector uses; see ViewFinder. */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static View findChild(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
