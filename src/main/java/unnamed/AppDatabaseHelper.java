/*
 * Builds on greenDAO's DatabaseOpenHelper, which opens or creates the named database at the given
 * version. When the file is new, onCreate builds the saved_audio table.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioDao;

/** The app's database open helper (greenDAO's DaoMaster.OpenHelper role): creates the saved_audio table. */
public final class AppDatabaseHelper extends DatabaseOpenHelper {

    public AppDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(Database db) {
        // false gives a plain CREATE TABLE, which fails if the table already exists; onCreate runs
        // only for a new database.
        SavedAudioDao.createTable(db, false);
    }
}
