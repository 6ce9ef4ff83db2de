/*
 * Forwards every click, with the clicked view, to the shared ViewClickHandler. kind is stored but
 * not passed on, so the handler must tell rows apart by the view it receives.
 */
package unnamed;

import android.view.View;

/**
 * A row of the audio sort popup (0 name, 1 duration): hands the clicked row to the popup's handler.
 */
public final class SortClickListener implements View.OnClickListener {
    public final ViewClickHandler handler;
    public final int kind;

    public SortClickListener(ViewClickHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        handler.invoke(view);
    }
}
