/*
 * Draws values from the calling thread's ThreadLocalRandom; d returns from inclusive to until
 * exclusive and throws when from ≥ until.
 */
package random

import of.a_2
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

public class ThreadLocalRandomSource : a_2() {
    
    override fun d(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)
    
    override fun e(): Random = ThreadLocalRandom.current()
}
