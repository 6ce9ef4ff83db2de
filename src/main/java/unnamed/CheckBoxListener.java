/*
 * Writes each change of the box straight to the shared Prefs, through the delegate at index 3.
 */
package unnamed;

import android.widget.CompoundButton;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs;

/** Remembers the save dialog's "also save the original recording" box for the next save. */
public final class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Saved at once on every toggle, not when the dialog is confirmed.
        Prefs.alsoSaveOriginalVoiceRecord.setValue(Prefs.instance, Prefs.delegates[3], checked);
    }
}
