/*
 * Builds and shows the rename dialog for a saved audio, splitting the file name at its last dot so
 * that only the base name is edited and the extension is passed on separately.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;

import java.io.File;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

/**
 * The rename dialog of a saved audio: the input starts with the name without its extension, and
 * RenameInputHandler checks it and renames when the positive button is pressed.
 */
public class RenameDialog extends TextDialog {
    public AudioFileHolder audioFileHolder;

    public RenameDialog(DialogBuilder builder) {
        super(builder);
    }

    public static void show(Context context, SavedAudio audio) {
        File file = new File(audio.path);
        String fileName = file.getName();
        // Only the last dot splits: "take.1.m4a" gives the name "take.1" and the extension ".m4a",
        // and a name with no dot keeps an empty extension. ".wav" gives an empty name.
        int dot = fileName.lastIndexOf('.');
        String name = dot >= 0 ? fileName.substring(0, dot) : fileName;
        String extension = dot >= 0 ? fileName.substring(dot) : "";
        DialogBuilder builder = new DialogBuilder(context);
        builder.title(R.string.rename);
        builder.inputType = InputType.TYPE_CLASS_TEXT;
        // The handler gets the extension and the parent folder, so it can rebuild the full path
        // from the new base name.
        builder.inputCallback = new RenameInputHandler(context, extension, file.getParent(), name);
        builder.inputPrefill = name;
        // The handler answers an empty name with its own message and keeps the dialog open.
        builder.inputAllowEmpty = true;
        // With auto-dismiss off, the positive button leaves the dialog open until the handler
        // closes it.
        builder.autoDismiss = false;
        builder.positiveText(R.string.ok);
        builder.negativeText(R.string.cancel);
        // Cancel has to dismiss by hand because auto-dismiss is off.
        builder.negativeCallback = (dialog, which) -> dialog.dismiss();
        RenameDialog dialog = new RenameDialog(builder);
        dialog.audioFileHolder = new AudioFileHolder(file, context, audio);
        // Selecting all on focus lets the first keystroke replace the prefilled name.
        dialog.inputView.setSelectAllOnFocus(true);
        dialog.show();
    }
}
