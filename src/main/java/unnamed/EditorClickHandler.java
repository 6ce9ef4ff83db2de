/*
 * Handles clicks on the voice editor, with the integer given at construction choosing the action.
 * Action 0 applies the default effects and refreshes the selection in both effect lists. Action 1
 * builds a date-stamped default file name and shows a save-as dialog, and any other value starts,
 * resumes or pauses playback to match the play toggle. The per-day file counter is kept in
 * preferences under the date text as key, so the dialog and its callbacks share that key and the
 * number.
 */
package unnamed;

import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.App;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.VoiceEffectAdapter;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.ToggleImageView;

public final class EditorClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 resets effects, 1 opens the save dialog, and every other
     * value, negative ones included, runs the play/pause branch.
     */
    public final int action;
    public final VoiceEditorActivity activity;

    public EditorClickHandler(VoiceEditorActivity voiceEditorActivity, int i) {
        this.action = i;
        this.activity = voiceEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VoiceEditorActivity voiceEditorActivity = this.activity;
                // The effects are applied before the adapters refresh. Either fragment or its
                // adapter may be null, and that list is then skipped.
                voiceEditorActivity.applyEffects(EffectItem.defaults());
                VoiceEffectListFragment fragment = voiceEditorActivity.voiceFragment;
                VoiceEffectAdapter adapter;
                if (fragment != null && (adapter = fragment.adapter) != null) {
                    adapter.refreshSelection();
                }
                VoiceEffectListFragment fragment2 = voiceEditorActivity.sceneFragment;
                VoiceEffectAdapter adapter2;
                if (fragment2 != null && (adapter2 = fragment2.adapter) != null) {
                    adapter2.refreshSelection();
                    return;
                }
                return;
            case 1:
                VoiceEditorActivity voiceEditorActivity2 = this.activity;
                String str = voiceEditorActivity2.originalPath;
                // This is true only when originalPath is non-null and starts with the temp
                // recording directory. A null path leaves it false, which also leaves out the
                // save-original checkbox below.
                boolean isTempRecording = false;
                if (str != null) {
                    String tempDir = App.tempRecordDir;
                    if (tempDir == null) {
                        // The throw null ends this branch even if the call returns.
                        Checks.throwUninitializedProperty("tempDir");
                        throw null;
                    }
                    isTempRecording = str.startsWith(tempDir);
                }
                // The same holder goes to both the rename filter and the dismiss handler.
                ActivityHolder activityHolder = new ActivityHolder(voiceEditorActivity2, 2);
                long now = System.currentTimeMillis();
                App app = App.instance;
                if (app == null) {
                    Checks.throwUninitializedProperty("appInstance");
                    throw null;
                }
                // This is the fallback pattern, kept if reading the locale's date order throws.
                String dateFormatOrder = "yyMMdd";
                try {
                    StringBuilder sb = new StringBuilder();
                    // The pattern follows the locale's field order, two letters per field, and
                    // skips any other character. For example, the order d, M, y gives "ddMMyy".
                    for (char c : DateFormat.getDateFormatOrder(app)) {
                        if (c != 'M') {
                            if (c != 'd') {
                                if (c == 'y') {
                                    sb.append("yy");
                                }
                            } else {
                                sb.append("dd");
                            }
                        } else {
                            sb.append("MM");
                        }
                    }
                    dateFormatOrder = sb.toString();
                } catch (Exception e) {
                    LogRegistry.instance.log(e);
                }
                // The resulting text, for example six digits with the default pattern, is both
                // part of the file name and the preferences key for that day's counter.
                String dateText = DateFormat.format(dateFormatOrder, now).toString();
                PrefsStore prefs = Prefs.instance;
                // On first save of the day, continue numbering after the files already in the save folder
                if (SaveFlags.enabled && !prefs.store().prefs.contains(dateText)) {
                    String saveDir = App.savedAudioDir;
                    if (saveDir == null) {
                        Checks.throwUninitializedProperty("saveDir");
                        throw null;
                    }
                    // The counter starts at the number of matching files plus one, so 3 files give
                    // 4. A null result from listFiles counts as 0, giving 1.
                    File[] filesOfDay = new File(saveDir).listFiles(new DatePrefixFilter(dateText, 1));
                    ((PrefsEditorWrapper) prefs.store().edit()).editor.putInt(dateText, (filesOfDay != null ? filesOfDay.length : 0) + 1).commit();
                }
                // This defaults to 1 when no counter is stored for the date, for example while
                // SaveFlags.enabled is false.
                int fileNumber = prefs.store().prefs.getInt(dateText, 1);
                // The pattern is the vocha string, a dash, the date text and the number padded to
                // two digits. For example, number 4 ends the name in "04", while 100 or more takes
                // three or more digits.
                String defaultName = String.format(Locale.US, "%s-%s%02d",
                        Arrays.copyOf(new Object[]{voiceEditorActivity2.getString(R.string.vocha), dateText, Integer.valueOf(fileNumber)}, 3));
                DialogBuilder dialogBuilder = new DialogBuilder(voiceEditorActivity2);
                dialogBuilder.title(R.string.save_as);
                dialogBuilder.inputType = 1;
                // The filter receives the date and number so the input callback can work with the
                // same counter key that was read above.
                RecordingRenameFilter recordingRenameFilter = new RecordingRenameFilter(defaultName, voiceEditorActivity2, isTempRecording, dateText, fileNumber, activityHolder);
                // An input field cannot be combined with a custom view, so this throws if the
                // builder already holds one.
                if (dialogBuilder.customView != null) {
                    throw new IllegalStateException("You cannot set content() when you're using a custom view.");
                }
                dialogBuilder.inputCallback = recordingRenameFilter;
                dialogBuilder.inputHint = "";
                dialogBuilder.inputPrefill = defaultName;
                dialogBuilder.inputAllowEmpty = true;
                // The checkbox is offered only for temp recordings and starts checked or unchecked
                // from the alsoSaveOriginalVoiceRecord preference.
                if (isTempRecording) {
                    boolean saveOriginal = ((Boolean) Prefs.alsoSaveOriginalVoiceRecord.getValue(prefs, Prefs.delegates[3])).booleanValue();
                    CheckBoxListener checkBoxListener = new CheckBoxListener();
                    dialogBuilder.checkBoxPrompt = voiceEditorActivity2.getResources().getText(R.string.save_original_recording);
                    dialogBuilder.checkBoxChecked = saveOriginal;
                    dialogBuilder.checkBoxListener = checkBoxListener;
                }
                dialogBuilder.positiveText(R.string.save);
                dialogBuilder.negativeText(R.string.cancel);
                // With auto-dismiss off, pressing a button does not close the dialog on its own.
                dialogBuilder.autoDismiss = false;
                dialogBuilder.negativeCallback = new DialogCallbacks(12);
                dialogBuilder.dismissListener = new DismissHandler(activityHolder, 4);
                RecordingDialog recordingDialog = new RecordingDialog(dialogBuilder);
                Window window = recordingDialog.getWindow();
                if (window != null) {
                    // Mode 4 asks for the soft keyboard to be shown, so the name can be edited at
                    // once.
                    window.setSoftInputMode(4);
                }
                TextView textView = recordingDialog.inputView;
                if (textView != null) {
                    // Because the prefilled name is selected, typing replaces the whole default
                    // instead of appending to it.
                    textView.setSelectAllOnFocus(true);
                }
                recordingDialog.show();
                return;
            default:
                VoiceEditorActivity voiceEditorActivity3 = this.activity;
                boolean checked = false;
                ToggleImageView toggleImageView = voiceEditorActivity3.playToggle;
                // The toggle's current checked state decides the action: checked plays and
                // unchecked pauses. A null toggle always takes the pause branch.
                if (toggleImageView != null && toggleImageView.checked) {
                    AudioPlayer audioPlayer = voiceEditorActivity3.player;
                    if (audioPlayer == null) {
                        // With no player yet, startPlayback is used instead of resuming.
                        voiceEditorActivity3.startPlayback();
                    } else {
                        // isPlaying and the keep-screen-on state are changed together with play
                        // and pause so they stay in step with the player.
                        voiceEditorActivity3.isPlaying = true;
                        audioPlayer.play();
                        voiceEditorActivity3.startKeepScreenOn();
                    }
                    checked = true;
                } else {
                    AudioPlayer audioPlayer2 = voiceEditorActivity3.player;
                    if (audioPlayer2 == null) {
                        // With no player there is nothing to pause, so the completion handler runs
                        // instead.
                        voiceEditorActivity3.onPlaybackComplete();
                    } else {
                        voiceEditorActivity3.isPlaying = false;
                        audioPlayer2.pause();
                        voiceEditorActivity3.stopKeepScreenOn();
                    }
                }
                ToggleImageView toggleImageView2 = voiceEditorActivity3.playToggle;
                if (toggleImageView2 != null) {
                    // This writes the outcome back to the toggle: true only if the play branch
                    // ran.
                    toggleImageView2.setChecked(checked);
                    return;
                }
                return;
        }
    }
}
