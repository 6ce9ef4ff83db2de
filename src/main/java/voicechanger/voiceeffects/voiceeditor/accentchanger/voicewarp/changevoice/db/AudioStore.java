/*
 * Passes the requested row count straight to SavedAudioQueries.queryBySavedDateLimit and returns
 * its list unchanged, with no filtering or copying here.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db;

import java.util.List;

import unnamed.SavedAudio;

/**
 * The saved audio the result screen shows: the newest saved rows first.
 */
public final class AudioStore {
    public static List<SavedAudio> getAudios(int count) {
        return SavedAudioQueries.queryBySavedDateLimit(count);
    }
}
