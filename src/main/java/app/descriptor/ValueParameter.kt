/*
 * Annotated function parameter with name, type and vararg flag; FunctionDescriptor lists them in
 * order.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.name.e_2

interface ValueParameter: Annotations {
    val name: e_2
    val type: KotlinType
    val isVararg: Boolean
}
