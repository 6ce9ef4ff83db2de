/*
 * Maps rows of the saved_audio table to SavedAudio objects for the database base class. Properties
 * gives each column's cursor index, field name, key flag and SQL column name. readEntity reads a
 * cursor row by those same indexes, so the order in Properties must match the column order of the
 * cursor.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db;

import android.database.Cursor;

import unnamed.AudioDatabase;
import unnamed.ColumnProperty;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.SavedAudio;

public class SavedAudioDao extends AudioDatabase {
    public static final String TABLENAME = "saved_audio";

    public static class Properties {
        /**
         * The true flag marks full_path as the key column, which insert in the queries helper
         * relies on to replace a row with the same path.
         */
        public static final ColumnProperty FullPath = new ColumnProperty(0, String.class, "fullPath", true, "full_path");
        public static final ColumnProperty FileName = new ColumnProperty(1, String.class, "fileName", false, "file_name");
        public static final ColumnProperty SavedDate = new ColumnProperty(2, Long.class, "savedDate", false, "saved_date");
        public static final ColumnProperty Duration = new ColumnProperty(3, Long.class, "duration", false, "duration");
        public static final ColumnProperty VoiceEffectId = new ColumnProperty(4, String.class, "voiceEffectId", false, "voice_effect_id");
    }

    public SavedAudioDao(DaoConfig roomDaoProxy) {
        super(roomDaoProxy);
    }

    @Override
    public final SavedAudio readEntity(Cursor cursor) {
        // full_path is read without a null check because it is the key; each other column that is
        // NULL becomes a null field rather than 0 or an empty string.
        String fullPath = cursor.getString(0);
        String fileName = cursor.isNull(1) ? null : cursor.getString(1);
        Long savedDate = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
        Long duration = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
        String voiceEffectId = cursor.isNull(4) ? null : cursor.getString(4);
        SavedAudio entity = new SavedAudio();
        entity.path = fullPath;
        entity.name = fileName;
        entity.savedDate = savedDate;
        entity.duration = duration;
        entity.voiceEffectId = voiceEffectId;
        return entity;
    }
}
