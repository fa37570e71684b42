/*
 * Full class descriptor combining ClassLike, DeclarationLike and Declared with member collections,
 * modifier flags, a BinaryKind origin and supertype data; isBuiltinMethod reads isData through a
 * callable's ownerClass.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.name.b
import kotlin.reflect.jvm.internal.impl.name.e_2

interface ClassDescriptor : ClassLike, DeclarationLike, Declared {
    /**
     * Nullable, so callers such as hasObjectParameter reach it through a safe call and treat null
     * as no match.
     */
    val fqName: b?

    val constructors: Collection<ValueParameterHolder>
    val containingClass: ClassDescriptor
    val fields: Collection<PropertyLike>
    val functions: Collection<FunctionDescriptor>

    val isData: Boolean
    val isActual: Boolean
    val isExpect: Boolean
    val isInline: Boolean

    val isFun: Boolean
    val isSealed: Boolean

    val kind: BinaryKind

    val sealedSubclassNames: Collection<e_2>

    val supertypes: Collection<SimpleType>?

    val supertypeTypes: Collection<SimpleType>?

    val typeAliases: Collection<FunctionLike>
}
