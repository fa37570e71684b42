/*
 * Annotated scope identified by fqName, linking to supertype scopes and returning ClassDescriptor
 * results for names accepted by a predicate.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.name.b
import kotlin.reflect.jvm.internal.impl.name.e_2

interface ClassesScope: Annotations, Descriptor {
    val fqName: b
    val supertypes: Collection<ClassesScope>

    fun getFunctionsByName(nameFilter: (n: e_2) -> Boolean): Collection<ClassDescriptor>
}
