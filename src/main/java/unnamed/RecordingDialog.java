/*
 * Adds nothing to TextDialog beyond a constructor that takes the builder.
 */
package unnamed;

/** The editor's save dialog: a name input and, for a recording, the "also save the original" box. */
public class RecordingDialog extends TextDialog {
    public RecordingDialog(DialogBuilder builder) {
        super(builder);
    }
}
