/*
 * Descriptor that holds annotations, can look one up by fqName, and reports isFakeOverride.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.name.b

interface Annotations: Descriptor {
    fun findAnnotation(fqName: b): Annotated?

    val isFakeOverride: Boolean

    val annotations: Collection<Annotated>
}
