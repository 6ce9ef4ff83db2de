/*
 * Forwards scroll-limit and scroll-progress events from a NestedScrollView to a platform
 * ScrollFeedbackProvider, which can produce feedback such as haptics. One provider is created per
 * view in the constructor, and each callback passes its arguments through unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollFeedback implements ScrollFeedbackListener {
    public final ScrollFeedbackProvider feedbackProvider;

    public NestedScrollFeedback(NestedScrollView v) {
        this.feedbackProvider = ScrollFeedbackProvider.createProvider(v);
    }

    @Override
    public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
        this.feedbackProvider.onScrollLimit(inputDeviceId, source, axis, isStart);
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
        this.feedbackProvider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
    }
}
