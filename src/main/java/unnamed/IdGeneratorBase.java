/*
 * Holds a generator's arity, fixed at construction, and one static RandomSource whose current()
 * returns the calling thread's ThreadLocalRandom, so threads never share one Random.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/** Base of RandomIdGenerator (library internal): its arity and the shared random source. */
public abstract class IdGeneratorBase {
    public static final RandomSource RANDOM = new RandomSource();
    public final int arity;

    public IdGeneratorBase(int arity) {
        this.arity = arity;
    }

    /** Hands out the calling thread's random generator. */
    public static final class RandomSource {
        public Random current() {
            return ThreadLocalRandom.current();
        }
    }
}
