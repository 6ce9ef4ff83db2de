/*
 * Holds the conditions of one greenDAO query: checkProperty rejects any Property that is not the
 * DAO's own, and appendConditions writes the SQL and its bind values in matching order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Collects the WHERE conditions of one query and writes them joined with AND, table alias T.
 */
public class ConditionCollector {
    public final AudioDatabase dao;
    public final List<WhereCondition> conditions = new ArrayList<>();

    public ConditionCollector(AudioDatabase dao) {
        this.dao = dao;
    }

    public void checkProperty(Property property) {
        for (Property known : dao.getProperties()) {
            // Identity, not equals, is compared, so only the DAO's own Property instances pass.
            if (known == property) {
                return;
            }
        }
        throw new DaoException("Property '" + property.name + "' is not part of " + dao.getClass().getName());
    }

    public void appendConditions(StringBuilder builder, List<Object> values) {
        ListIterator<WhereCondition> iterator = conditions.listIterator();
        while (iterator.hasNext()) {
            // hasPrevious is true from the second condition on, so [a, b, c] gives a AND b AND c,
            // one condition gives no AND and none writes nothing.
            if (iterator.hasPrevious()) {
                builder.append(" AND ");
            }
            WhereCondition condition = iterator.next();
            condition.appendTo(builder, "T");
            condition.appendValuesTo(values);
        }
    }
}
