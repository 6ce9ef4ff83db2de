/*
 * Keeps the SQL and the initial parameters, which every thread shares.
 */
package unnamed;

/**
 * The thread-independent part of a count query; forCurrentThread hands out a query for the
 * calling thread with its own copy of the parameters.
 */
public class RowCountQueryData {
    public final AudioDatabase dao;
    public final String sql;
    public final String[] initialValues;

    public RowCountQueryData(AudioDatabase dao, String sql, String[] initialValues, int flags) {
        this.dao = dao;
        this.sql = sql;
        this.initialValues = initialValues;
    }

    public RowCountQuery forCurrentThread() {
        // Cloning gives each query its own array, so binding parameters on one query cannot change
        // another's or the template; the strings themselves are shared.
        return new RowCountQuery(dao, sql, initialValues.clone());
    }
}
