/*
 * Named reference to an annotation, carrying a non-null classId and shortName.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.name.a
import kotlin.reflect.jvm.internal.impl.name.e_2

interface AnnotationRef: Named {
    val classId: a
    val shortName: e_2
}
