/*
 * Collects six constants from y_2 into a set after passing each through a::m, so entries that map
 * to equal values collapse into one.
 */
package app.classids

import kotlin.reflect.jvm.internal.impl.load.java.y_2
import kotlin.reflect.jvm.internal.impl.name.a

internal object ClassIdRegistry {
    val classIds: Set<a> =
        listOf(
            y_2.a,
            y_2.i,
            y_2.j,
            y_2.d,
            y_2.e,
            y_2.g,
        ).mapTo(mutableSetOf(), a::m)
}
