/*
 * Serializable id generator; each call draws an id from a shared random source below a fixed
 * bound.
 */
package unnamed;

import java.io.Serializable;

public final class RandomIdGenerator extends IdGeneratorBase implements Serializable {
    public RandomIdGenerator() {
        super(0);
    }

    public final int nextId() {
        return IdGeneratorBase.RANDOM.current().nextInt(2147418112);
    }
}
