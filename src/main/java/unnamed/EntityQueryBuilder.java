/*
 * Builds greenDAO queries over SavedAudio rows through the given DAO, adding nothing to
 * QueryBuilder.
 */
package unnamed;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * A greenDAO query builder over the saved_audio table.
 */
public class EntityQueryBuilder extends QueryBuilder<SavedAudio> {
    public EntityQueryBuilder(AudioDatabase dao) {
        super(dao);
    }
}
