/*
 * Adds no behaviour of its own and only passes the context on to DialogBuilder.
 */
package unnamed;

import android.content.Context;

/** A DialogBuilder for a message with one button. */
public class MessageDialogBuilder extends DialogBuilder {
    public MessageDialogBuilder(Context context) {
        super(context);
    }
}
