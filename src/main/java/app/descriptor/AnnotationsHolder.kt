/*
 * Gives Annotations a default findAnnotation that scans the annotations collection in order.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.name.b

interface AnnotationsHolder: Annotations {
    override fun findAnnotation(fqName: b): Annotated? {
        // The first match wins; an annotation whose classId is null yields null here and so never
        // equals the non-null fqName.
        return annotations.find { it.classId?.b() == fqName }
    }
}
