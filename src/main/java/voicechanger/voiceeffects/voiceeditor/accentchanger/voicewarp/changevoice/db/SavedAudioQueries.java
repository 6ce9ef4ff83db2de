/*
 * Static helpers over the saved_audio table, all working through the shared savedAudioDao, which
 * must be assigned before any of them is called. existsByFullPath builds a COUNT(*) statement by
 * hand with one equality condition on full_path and runs it on the calling thread. The two list
 * methods use the entity query builder sorted by saved_date. insert writes a row over any row that
 * has the same key.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.DaoException;

import unnamed.AudioDatabase;
import unnamed.ColumnProperty;
import unnamed.ConditionCollector;
import unnamed.EntityQueryBuilder;
import unnamed.EqualsCondition;
import unnamed.ObjectChecks;
import unnamed.QueryBase;
import unnamed.SavedAudio;
import unnamed.RowCountQuery;
import unnamed.RowCountQueryData;
import unnamed.SqlHelper;
import unnamed.StringConcat;

public abstract class SavedAudioQueries {
    /**
     * Must be set before first use; the getClass() calls below make a null value fail at once with
     * a NullPointerException.
     */
    public static SavedAudioDao savedAudioDao;

    public static boolean existsByFullPath(String str) {
        AudioDatabase dao = savedAudioDao;
        dao.getClass();
        ArrayList values = new ArrayList<>();
        ArrayList joins = new ArrayList<>();
        ConditionCollector collector = new ConditionCollector(dao);
        ColumnProperty fullPath = SavedAudioDao.Properties.FullPath;
        fullPath.getClass();
        EqualsCondition condition = new EqualsCondition(fullPath, str);
        collector.checkProperty(condition.property);
        ArrayList conditions = (ArrayList) collector.conditions;
        conditions.add(condition);
        String tableName = dao.getTablename();
        // Reading this static field makes sure SqlHelper is initialized.
        int sqlHelperState = SqlHelper.state;
        String select = StringConcat.concat("SELECT COUNT(*) FROM \"", tableName, "\" T ");
        StringBuilder builder = new StringBuilder(select);
        // Cleared so that the bind arguments are exactly those that appendConditions adds for the
        // WHERE clause.
        values.clear();
        Iterator joinIterator = joins.iterator();
        if (joinIterator.hasNext()) {
            ObjectChecks.check(joinIterator.next());
            builder.append(" JOIN \"");
            throw null;
        }
        // The full_path condition was added above, so the WHERE clause is always appended, giving
        // SELECT COUNT(*) FROM "saved_audio" T WHERE followed by the condition, with str as the
        // one argument.
        if (!conditions.isEmpty()) {
            builder.append(" WHERE ");
            collector.appendConditions(builder, values);
        }
        Iterator joinConditionIterator = joins.iterator();
        if (joinConditionIterator.hasNext()) {
            ObjectChecks.check(joinConditionIterator.next());
            throw null;
        }
        String sql = builder.toString();
        Object[] valueArray = values.toArray();
        int length = valueArray.length;
        String[] args = new String[length];
        // Bind arguments must be strings for rawQuery; a null value stays null.
        for (int i = 0; i < length; i++) {
            Object value = valueArray[i];
            if (value != null) {
                args[i] = value.toString();
            } else {
                args[i] = null;
            }
        }
        QueryBase query = (RowCountQuery) new RowCountQueryData(dao, sql, args, 0).forCurrentThread();
        // The query object belongs to one thread; forCurrentThread just gave one for this thread,
        // so this check passes here.
        if (Thread.currentThread() != query.ownerThread) {
            throw new DaoException("Method may be called only in owner thread, use forCurrentThread to get an instance for this thread");
        }
        Cursor cursor = query.dao.database.rawQuery(query.sql, query.parameters);
        long count;
        try {
            // A count must come back as exactly one row with one column; any other shape raises
            // DaoException, and the finally block closes the cursor on every path.
            if (!cursor.moveToNext()) {
                throw new DaoException("No result for count");
            }
            if (!cursor.isLast()) {
                String message = "Unexpected row count: " + cursor.getCount();
                throw new DaoException(message);
            }
            if (cursor.getColumnCount() != 1) {
                String message = "Unexpected column count: " + cursor.getColumnCount();
                throw new DaoException(message);
            }
            count = cursor.getLong(0);
        } finally {
            cursor.close();
        }
        // For example, a count of 1 gives true and a count of 0 gives false.
        return count > 0L;
    }

    public static List<SavedAudio> queryAllBySavedDate() {
        AudioDatabase audioDatabase = savedAudioDao;
        audioDatabase.getClass();
        EntityQueryBuilder queryBuilder = new EntityQueryBuilder(audioDatabase);
        // Ascending order puts the oldest entries first; in SQLite, rows with a NULL saved_date
        // sort ahead of all the others.
        queryBuilder.orderAsc(SavedAudioDao.Properties.SavedDate);
        return queryBuilder.list();
    }

    /**
     * Returns at most i rows, newest savedDate first.
     */
    public static List<SavedAudio> queryBySavedDateLimit(int i) {
        AudioDatabase audioDatabase = savedAudioDao;
        audioDatabase.getClass();
        EntityQueryBuilder queryBuilder = new EntityQueryBuilder(audioDatabase);
        queryBuilder.orderDesc(SavedAudioDao.Properties.SavedDate);
        queryBuilder.limit(i);
        return queryBuilder.list();
    }

    /**
     * Stores the row, replacing one with the same full_path.
     */
    public static void insert(SavedAudio savedAudio) {
        savedAudioDao.insertOrReplace(savedAudio);
    }
}
