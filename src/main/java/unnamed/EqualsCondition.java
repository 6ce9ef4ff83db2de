/*
 * A greenDAO where-clause. Binding the value as a parameter keeps it out of the SQL text.
 */
package unnamed;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * "column = ?" with the value bound as a parameter.
 */
public class EqualsCondition extends WhereCondition.PropertyCondition {
    public EqualsCondition(Property property, Object value) {
        super(property, "=?", value);
    }
}
