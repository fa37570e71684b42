/*
 * Annotated descriptor exposing annotation references, an optional classId and its containing
 * class; isActual and isExpect default to false unless overridden.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.name.a

interface Annotated: Descriptor {
    public val annotationRefs: Collection<Named>

    public val classId: a?
    public val containingClass: ClassDescriptor

    public val isActual: Boolean
        get() = false
    public val isExpect: Boolean
        get() = false
}
