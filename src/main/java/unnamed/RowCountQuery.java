/*
 * Adds no state to QueryBase; the thread that constructs it owns it.
 */
package unnamed;

/**
 * A SELECT COUNT(*) query owned by one thread.
 */
public class RowCountQuery extends QueryBase {
    public RowCountQuery(AudioDatabase dao, String sql, String[] parameters) {
        super(dao, sql, parameters);
    }
}
