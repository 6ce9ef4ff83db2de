/*
 * Declares callbacks for reaching a scroll limit and for scroll progress in pixels, each tagged
 * with device, source and axis.
 */
package unnamed;

/** Scroll limit and progress feedback, as NestedScrollFeedback forwards it (library internal). */
public interface ScrollFeedbackListener {
    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);
}
