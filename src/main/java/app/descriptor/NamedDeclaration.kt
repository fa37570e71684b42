/*
 * Descriptor that exposes a name; ClassLike and CallableLike build on it.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.name.e_2

interface NamedDeclaration: Descriptor {
    val name: e_2
}
