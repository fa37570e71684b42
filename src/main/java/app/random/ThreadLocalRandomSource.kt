/*
 * Backs Kotlin's Random with ThreadLocalRandom, fetching current() on each call so every thread
 * uses its own generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

class ThreadLocalRandomSource : AbstractPlatformRandom() {
    public override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    public override val impl: Random
        get() = ThreadLocalRandom.current()
}
