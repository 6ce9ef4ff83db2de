/*
 * Runs when a dialog button is pressed: the files go from disk, the rows are deleted in one
 * greenDAO transaction, and the same list is then broadcast on the event bus.
 */
package unnamed;

import android.content.DialogInterface;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.SavedAudioActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioQueries;

/**
 * The confirmed delete of saved audio: the files and their database rows go, then
 * the list is posted as DELETE_AUDIO_FILE so every open list drops them. The list is copied when
 * the task is made, because the selection it comes from is cleared when the event arrives.
 */
public final class DeleteTask implements DialogInterface.OnClickListener {
    public static final String DELETE_AUDIO_FILE = "DELETE_AUDIO_FILE";

    public final SavedAudioActivity activity;
    public final ArrayList<SavedAudio> audios;

    @SuppressWarnings("unchecked")
    public DeleteTask(SavedAudioActivity activity, List items) {
        this.activity = activity;
        this.audios = new ArrayList<SavedAudio>(items);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (SavedAudio audio : audios) {
            // A file already gone does not stop the loop; the rows are deleted regardless.
            new File(audio.path).delete();
        }
        // deleteInTx removes every row in a single transaction, so either all go or none.
        SavedAudioQueries.savedAudioDao.deleteInTx(audios);
        // Posted last, so listeners see the rows already gone.
        LiveEventBus.get(DELETE_AUDIO_FILE).post(audios);
    }
}
