/*
 * Builds its dialog from a DialogBuilder through TextDialog; DEFAULT_THEME is the constant 0.
 */
package unnamed;

/** A TextDialog showing a message. */
public class MessageDialog extends TextDialog {
    public static final int DEFAULT_THEME = 0;

    public MessageDialog(DialogBuilder builder) {
        super(builder);
    }
}
