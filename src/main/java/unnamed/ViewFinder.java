/*
 * Finds views by id by searching each direct child's subtree in order, so the root itself is never
 * returned and a root that is not a group gives null. requireChildView turns a miss into an
 * exception.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** View-binding lookups: a view by id among the children of a binding's root. */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The view with this id inside one of the root's children, or null (the root itself is not matched). */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // The first child whose subtree holds the id wins, so when ids are duplicated the
            // earlier child's view is returned.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * The same lookup under another name.
     */
    public static View findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** As findChildViewById, but a missing view throws, naming its resource as a generated binding does. */
    @SuppressWarnings("unchecked")
    static <T extends View> T requireChildView(View rootView, int id) {
        View view = findChildViewById(rootView, id);
        if (view == null) {
            // When id is not a resource, getResourceName throws Resources.NotFoundException
            // instead of this NullPointerException.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
