/*
 * Exercises saving from VoiceEditorActivity: the name dialog, the suggested Vocha- name with its
 * day counter, refusal of empty or taken names, the optional copy of the original recording, the
 * effect settings handed to BASS, and the failure path. Each test opens the editor on a WAV file
 * and waits with settle until its loading layout is gone. It then opens the dialog with saveDialog
 * and confirms it with save. Results are read from App.savedAudioDir, SavedAudioQueries and the
 * toast and activity shadows. grant runs before each test so the permissions are granted and Prefs
 * starts empty.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.un4seen.bass.BASS;
import com.un4seen.bass.BASS_FX;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.App;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.EditResultActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.TestFiles;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioQueries;

@RunWith(RobolectricTestRunner.class)
public class SaveAudioTaskTest {
    /** Records the effects and attributes SaveAudioTask hands to the engine. */
    @Implements(BASS.class)
    public static class EngineLog {
        /**
         * Static maps shared by every test that uses the shadow, which is why the effect test
         * clears fx before its save; attribs keeps only the last value per attribute id.
         */
        static final Map<Integer, Object> fx = new HashMap<>();
        static final Map<Integer, Float> attribs = new HashMap<>();

        @Implementation
        protected static int BASS_ChannelSetFX(int chan, int type, int priority) {
            // Encodes the type in the handle, for example type 8 gives 1008, so
            // BASS_FXSetParameters can file each parameter object back under 8.
            return 1000 + type;
        }

        @Implementation
        protected static boolean BASS_FXSetParameters(int handle, Object params) {
            fx.put(handle - 1000, params);
            return true;
        }

        @Implementation
        protected static boolean BASS_ChannelSetAttribute(int chan, int attrib, float value) {
            attribs.put(attrib, value);
            return true;
        }
    }

    /**
     * Today's date in MMddyy form, the middle part of suggested names such as Vocha-<date>01.
     */
    String date = DateFormat.format("MMddyy", System.currentTimeMillis()).toString();

    @Before
    public void grant() {
        // Grants every permission in AppPermissions.REQUIRED before each test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPermissions.REQUIRED);
        Prefs.instance.store().prefs.edit().clear().commit(); // the store outlives a test's application
    }

    static void settle(VoiceEditorActivity a) throws InterruptedException {
        // Idles the main looper every 20 ms, at least twice and at most 200 times (about 4 s),
        // stopping early once loadingLayout is GONE. Reaching the limit does not fail the test.
        for (int i = 0; i < 200 && (i < 2 || a.getBinding().loadingLayout.getVisibility() != View.GONE); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static VoiceEditorActivity open(File file) throws Exception {
        // The file reaches the editor only through the AUDIO_PATH extra.
        VoiceEditorActivity a = Robolectric.buildActivity(VoiceEditorActivity.class,
                new Intent().putExtra("AUDIO_PATH", file.getAbsolutePath())).setup().get();
        settle(a);
        return a;
    }

    static TextDialog saveDialog(VoiceEditorActivity a) {
        a.getBinding().btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TextDialog) ShadowDialog.getLatestDialog();
    }

    static void save(VoiceEditorActivity a, TextDialog d, String name) throws Exception {
        // A null name keeps the suggested text; any other value replaces it before the positive
        // button is pressed.
        if (name != null) d.inputView.setText(name);
        d.onButton(DialogInterface.BUTTON_POSITIVE);
        settle(a);
    }

    static File recording() throws Exception {
        // A WAV of duration 500 inside App.tempRecordDir. Only files there get the keep-original
        // checkbox in these tests; a file from the cache dir gets none.
        return TestFiles.wav(new File(App.tempRecordDir, "rec.wav"), 500);
    }

    static SavedAudio row(String path) {
        // Linear search over every saved row by absolute path, returning null when none matches.
        for (SavedAudio s : SavedAudioQueries.queryAllBySavedDate()) if (s.path.equals(path)) return s;
        return null;
    }

    @Test
    public void e1SaveOpensTheNameDialogWithTheSuggestionSelected() throws Exception {
        VoiceEditorActivity a = open(recording());
        TextDialog d = saveDialog(a);
        assertTrue(d.isShowing());
        View title = ((ViewGroup) d.inputView.getParent()).getChildAt(0);
        assertEquals(a.getString(R.string.save_as), ((TextView) title).getText().toString());
        // No earlier saves exist today, so the counter starts at 01.
        assertEquals("Vocha-" + date + "01", d.inputView.getText().toString());
        // Focus is requested so the check below sees the whole suggestion selected, from 0 to its
        // length.
        d.inputView.requestFocus();
        assertEquals(0, d.inputView.getSelectionStart());
        assertEquals(d.inputView.length(), d.inputView.getSelectionEnd());
        assertEquals(View.VISIBLE, d.checkBox.getVisibility());
        assertFalse(d.checkBox.isChecked());
    }

    @Test
    public void e2SaveWritesTheFileAndRowOpensTheResultAndCopiesTheOriginal() throws Exception {
        File in = recording();
        VoiceEditorActivity a = open(in);
        List<Object> posted = new ArrayList<>();
        LiveEventBus.get("NEW_AUDIO_FILE").observeForever(posted::add);
        TextDialog d = saveDialog(a);
        d.checkBox.setChecked(true);
        // Opening and freeing a probe stream gives a handle number to start from. After the save,
        // none of the 49 handles above it may still be open, so every stream the save created must
        // have been freed.
        int probe = BASS.BASS_StreamCreateFile(in.getAbsolutePath(), 0, 0, 0);
        BASS.BASS_StreamFree(probe);
        save(a, d, null);
        for (int h = probe + 1; h < probe + 50; h++) {
            assertFalse("stream " + h + " left open", BASS.BASS_ChannelGetInfo(h, new BASS.BASS_CHANNELINFO()));
        }

        File out = new File(App.savedAudioDir, "Vocha-" + date + "01");
        // With the default effect item the saved file matches the input byte for byte, and the
        // stored name has no extension added.
        assertArrayEquals(Files.readAllBytes(in.toPath()), Files.readAllBytes(out.toPath()));
        SavedAudio saved = row(out.getAbsolutePath());
        assertEquals("Vocha-" + date + "01", saved.name);
        assertEquals(500L, (long) saved.duration);
        assertEquals("original", saved.voiceEffectId);
        // savedDate must fall within the last minute.
        assertTrue(System.currentTimeMillis() - saved.savedDate < 60_000);
        assertEquals(1, posted.size());
        assertEquals(out.getAbsolutePath(), ((SavedAudio) posted.get(0)).path);
        assertEquals(EditResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Audio saved", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());

        // The ticked checkbox also saves the input under the same name with an Original- prefix,
        // and its choice is kept in the alsoSaveOriginalVoiceRecord preference.
        File copy = new File(App.savedAudioDir, "Original-Vocha-" + date + "01");
        assertArrayEquals(Files.readAllBytes(in.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals(500L, (long) row(copy.getAbsolutePath()).duration);
        assertTrue((Boolean) Prefs.alsoSaveOriginalVoiceRecord.getValue(Prefs.instance, Prefs.delegates[3]));
    }

    @Test
    public void theCounterContinuesAfterTheDaysSavedFiles() throws Exception {
        // Three earlier saves: today's 01, a custom name containing today's date, and a Vocha-
        // name with another date.
        TestFiles.saved(App.savedAudioDir, "Vocha-" + date + "01", 1, 100);
        TestFiles.saved(App.savedAudioDir, "mine-" + date, 2, 100);
        TestFiles.saved(App.savedAudioDir, "Vocha-01010001", 3, 100);
        VoiceEditorActivity a = open(recording());
        TextDialog d = saveDialog(a);
        // The suggestion is 03 although today's highest Vocha- number is 01, and the file with the
        // other date does not raise it.
        assertEquals("Vocha-" + date + "03", d.inputView.getText().toString());
        save(a, d, null);
        // Saving 03 moves the next suggestion on to 04.
        assertEquals("Vocha-" + date + "04", saveDialog(a).inputView.getText().toString());
    }

    @Test
    public void emptyOrExistingNamesAreRefusedAndTheDialogStays() throws Exception {
        TestFiles.saved(App.savedAudioDir, "taken", 1, 100);
        VoiceEditorActivity a = open(recording());
        TextDialog d = saveDialog(a);
        // A name of spaces alone counts as empty.
        save(a, d, "  ");
        assertEquals("The file name must not be empty", ShadowToast.getTextOfLatestToast());
        // taken.wav is refused because a file named taken exists, so the .wav ending does not set
        // the name apart.
        save(a, d, "taken.wav");
        assertEquals("A file with this name already exists", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        // Only the pre-existing row remains, so neither refused name wrote anything.
        assertEquals(1, SavedAudioQueries.queryAllBySavedDate().size());
    }

    @Test
    public void theOriginalBoxShowsOnlyForRecordingsPresetFromPrefs() throws Exception {
        File other = TestFiles.wav(new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.wav"), 200);
        // A file outside App.tempRecordDir gets no checkbox at all, so the field stays null.
        assertNull(saveDialog(open(other)).checkBox);
        // With the preference set, a recording's checkbox starts ticked.
        Prefs.alsoSaveOriginalVoiceRecord.setValue(Prefs.instance, Prefs.delegates[3], true);
        assertTrue(saveDialog(open(recording())).checkBox.isChecked());
    }

    @Test
    @Config(shadows = EngineLog.class, instrumentedPackages = "com.un4seen.bass")
    public void eachEffectCodeGetsItsOwnSettings() throws Exception {
        // EngineLog replaces the BASS calls; instrumentedPackages lets the shadow apply to the
        // com.un4seen.bass classes.
        VoiceEditorActivity a = open(recording());
        // Every effect slot is filled so each one must reach the engine under its own type.
        EffectItem e = EffectItem.createDefault();
        e.tag = "robot";
        e.pitch = 3f;
        e.tempo = -20f;
        e.pan = 0.5f;
        e.rotateRate = 0.7f;
        e.autoWah = new BASS_FX.BASS_BFX_AUTOWAH();
        e.chorus = new BASS_FX.BASS_BFX_CHORUS();
        e.freeverb = new BASS_FX.BASS_BFX_FREEVERB();
        e.echo = new BASS_FX.BASS_BFX_ECHO2();
        e.dx8Chorus = new BASS.BASS_DX8_CHORUS();
        e.distortion = new BASS.BASS_DX8_DISTORTION();
        e.flanger = new BASS.BASS_DX8_FLANGER();
        e.paramEq = new BASS.BASS_DX8_PARAMEQ();
        e.reverb = new BASS.BASS_DX8_REVERB();
        a.effectItem = e;
        // Drops effects logged while the editor was opening, so only the save's calls remain.
        EngineLog.fx.clear();
        save(a, saveDialog(a), "robot");

        // The rotate parameters are built by the save from rotateRate with lChannel -1, so they
        // are compared by value; every other effect must be the very object set on the item.
        assertEquals(0.7f, ((BASS_FX.BASS_BFX_ROTATE) EngineLog.fx.get(0x10000)).fRate, 0f);
        assertEquals(-1, ((BASS_FX.BASS_BFX_ROTATE) EngineLog.fx.get(0x10000)).lChannel);
        assertSame(e.autoWah, EngineLog.fx.get(0x10009));
        assertSame(e.chorus, EngineLog.fx.get(0x1000D));
        assertSame(e.freeverb, EngineLog.fx.get(0x10016));
        assertSame(e.echo, EngineLog.fx.get(0x1000A));
        assertSame(e.dx8Chorus, EngineLog.fx.get(0));
        assertSame(e.distortion, EngineLog.fx.get(2));
        assertSame(e.flanger, EngineLog.fx.get(4));
        assertSame(e.paramEq, EngineLog.fx.get(7));
        assertSame(e.reverb, EngineLog.fx.get(8));
        assertEquals(Float.valueOf(-20f), EngineLog.attribs.get(0x10000));
        assertEquals(Float.valueOf(3f), EngineLog.attribs.get(0x10001));
        assertEquals(Float.valueOf(0.5f), EngineLog.attribs.get(3));
        // The saved row's voiceEffectId is the item's tag.
        assertEquals("robot", row(new File(App.savedAudioDir, "robot").getAbsolutePath()).voiceEffectId);
    }

    @Test
    public void aFailedSaveClosesTheEditorWithTheFailureToast() throws Exception {
        File in = recording();
        VoiceEditorActivity a = open(in);
        // The input is deleted after the editor has loaded it, so the save has nothing to read.
        assertTrue(in.delete());
        save(a, saveDialog(a), "lost");
        assertTrue(a.isFinishing());
        assertEquals("Saving the audio failed", ShadowToast.getTextOfLatestToast());
        assertTrue(SavedAudioQueries.queryAllBySavedDate().isEmpty());

        // A name the file system cannot hold: the encoder does not start.
        VoiceEditorActivity b = open(recording());
        // Builds a 300-character name by turning each zero char of an empty array into a.
        save(b, saveDialog(b), new String(new char[300]).replace('\0', 'a'));
        assertTrue(b.isFinishing());
        assertEquals("Saving the audio failed", ShadowToast.getTextOfLatestToast());
        assertTrue(SavedAudioQueries.queryAllBySavedDate().isEmpty());
    }
}
