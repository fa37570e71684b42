/*
 * Smallest naming contract, exposing a single name value of type e_2.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.name.e_2

interface Named {
    val name: e_2
}
