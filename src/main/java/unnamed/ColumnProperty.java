/*
 * Only hands ordinal, type, name, primary-key flag and column name to greenDAO's Property; it adds
 * no behaviour.
 */
package unnamed;

import org.greenrobot.greendao.Property;

/**
 * One column of a greenDAO table; DaoConfig finds these among the DAO's Properties fields.
 */
public class ColumnProperty extends Property {
    public ColumnProperty(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }
}
