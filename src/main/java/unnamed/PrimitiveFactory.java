/*
 * Creates a primitive from a key object, throwing GeneralSecurityException when it cannot.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object createPrimitive(ActionBarHelper keyObj) throws GeneralSecurityException;
}
