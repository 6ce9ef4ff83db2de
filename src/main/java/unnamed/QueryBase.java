/*
 * Captures a DAO, SQL text, string parameters and the creating thread, all final, at construction.
 */
package unnamed;

/**
 * A built query: its DAO, SQL and string parameters, usable only on the thread that made it.
 */
public class QueryBase {
    public final AudioDatabase dao;
    public final String sql;
    public final String[] parameters;
    public final Thread ownerThread;

    public QueryBase(AudioDatabase dao, String sql, String[] parameters) {
        this.dao = dao;
        this.sql = sql;
        this.parameters = parameters;
        // Recorded once here, so whichever thread runs the constructor owns the query for its
        // whole life.
        this.ownerThread = Thread.currentThread();
    }
}
