/*
 * Maps SavedAudio to the saved_audio table for greenDAO. bindValues writes path, name, saved date,
 * duration and effect id to parameters 1 to 5, binding a null field as NULL, and reads go to the
 * subclass's readEntity(Cursor). The key is the path string, so updateKeyAfterInsert returns the
 * path and not SQLite's rowid. The config's database, statements and identity scope are kept in
 * public fields.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.TableStatements;

/**
 * The greenDAO base of SavedAudioDao: binds and reads the five saved_audio columns in the order of
 * SavedAudioDao.Properties, keyed by the full path. The database, statements and identity scope
 * are public because the rename code deletes the old row through them.
 */
public abstract class AudioDatabase extends AbstractDao<SavedAudio, String> {
    public final Database database;
    public final TableStatements statements;
    public final IdentityScope<String, SavedAudio> identityScope;

    /**
     * The cast is unchecked because the config's scope is untyped, while this DAO uses String
     * keys.
     */
    @SuppressWarnings("unchecked")
    public AudioDatabase(DaoConfig config) {
        super(config);
        this.database = config.db;
        this.statements = config.statements;
        this.identityScope = (IdentityScope<String, SavedAudio>) config.getIdentityScope();
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // full_path is the primary key, so a second plain insert with the same path fails.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"saved_audio\" ("
                + "\"full_path\" TEXT PRIMARY KEY NOT NULL,\"file_name\" TEXT,\"saved_date\" INTEGER,"
                + "\"duration\" INTEGER,\"voice_effect_id\" TEXT);");
    }

    /**
     * Binds the key as parameter 1 and runs the statement; the caller supplies a prepared
     * statement whose first parameter is the key.
     */
    public static void deleteByKeyInsideSynchronized(String key, DatabaseStatement statement) {
        statement.bindString(1, key);
        statement.execute();
    }

    public abstract SavedAudio readEntity(Cursor cursor);

    @Override
    public void assertSinglePk() {
        super.assertSinglePk();
    }

    @Override
    protected SavedAudio readEntity(Cursor cursor, int offset) {
        // The offset is not passed on; the subclass reads the cursor by itself.
        return readEntity(cursor);
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        // The key is the column at offset, full_path being first in createTable's order.
        return cursor.getString(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, SavedAudio entity, int offset) {
        // Reads a fresh entity and copies its five fields into the given one, so the caller's
        // object is refreshed in place.
        SavedAudio read = readEntity(cursor);
        entity.path = read.path;
        entity.name = read.name;
        entity.savedDate = read.savedDate;
        entity.duration = read.duration;
        entity.voiceEffectId = read.voiceEffectId;
    }

    @Override
    protected void bindValues(DatabaseStatement statement, SavedAudio entity) {
        // Clears the old bindings first, because a statement can be reused from one row to the
        // next.
        statement.clearBindings();
        bindText(statement, 1, entity.path);
        bindText(statement, 2, entity.name);
        bindLong(statement, 3, entity.savedDate);
        bindLong(statement, 4, entity.duration);
        bindText(statement, 5, entity.voiceEffectId);
    }

    @Override
    protected void bindValues(SQLiteStatement statement, SavedAudio entity) {
        // Wraps the raw SQLite statement so that both overloads share one binding order.
        bindValues(new StandardDatabaseStatement(statement), entity);
    }

    private static void bindText(DatabaseStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Taking a Long box lets a null field become NULL instead of failing on unboxing.
     */
    private static void bindLong(DatabaseStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    @Override
    protected String updateKeyAfterInsert(SavedAudio entity, long rowId) {
        // The rowid is not used, because the path already is the key.
        return entity.path;
    }

    @Override
    protected String getKey(SavedAudio entity) {
        return entity != null ? entity.path : null;
    }

    @Override
    protected boolean hasKey(SavedAudio entity) {
        // A null path counts as no key.
        return entity.path != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows in place, matched by path.
        return true;
    }
}
