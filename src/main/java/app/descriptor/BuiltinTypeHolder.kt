/*
 * Kotlin type that also exposes a value of type i_2 as type.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.builtins.i_2

interface BuiltinTypeHolder : KotlinType {
    val type: i_2
}
