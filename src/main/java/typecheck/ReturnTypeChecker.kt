/*
 * Checks that a function descriptor's return type is exactly one particular built-in Kotlin type,
 * resolving that type from the builtins for that descriptor. The private constructor leaves the
 * nested singletons as the only instances, one each for Boolean, Int and Unit, each pairing a
 * display name with a getter that picks the built-in type.
 */
package typecheck

import descriptorutil.BuiltInsUtil
import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal abstract class ReturnTypeChecker private constructor(
    private val name: String,
    private val returnTypeGetter: Function1<KotlinBuiltIns, KotlinType>
) : FunctionChecker {
    override val description: String = "must return $name"

    override fun invalidReason(functionDescriptor: FunctionDescriptor): String? = super.invalidReason(functionDescriptor)

    /**
     * Equality with the resolved builtin type, so a nullable or otherwise different type fails.
     */
    override fun isValid(functionDescriptor: FunctionDescriptor): Boolean =
        functionDescriptor.returnType == returnTypeGetter(BuiltInsUtil.getBuiltIns(functionDescriptor))

    object BooleanChecker :
        ReturnTypeChecker("Boolean", { builtIns -> builtIns.booleanType })

    object IntChecker :
        ReturnTypeChecker("Int", { builtIns -> builtIns.intType })

    object UnitChecker :
        ReturnTypeChecker("Unit", { builtins -> builtins.unitType })
}
