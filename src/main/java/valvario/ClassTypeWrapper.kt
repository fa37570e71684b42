/*
 * Wraps a class descriptor as a type. Equality and the hash use only the descriptor, so wrappers
 * with different original links compare equal.
 */
package valvario

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.j0_2

/**
 * 类类型包装器
 * 用于表示类描述符对应的类类型
 */
open class ClassTypeWrapper(
    val classDescriptor: ClassDescriptor,
    original: ClassTypeWrapper?
) : TypeWrapper, DescriptorHolder {
    
    /**
     * Falls back to this instance when no original is given, so it is never null.
     */
    val original: ClassTypeWrapper = original ?: this
    
    val initialDescriptor: ClassDescriptor = classDescriptor
    
    override fun getType(): j0_2 = classDescriptor.defaultType
    
    override fun equals(other: Any?): Boolean = classDescriptor == (other as? ClassTypeWrapper)?.classDescriptor
    
    override fun hashCode(): Int = classDescriptor.hashCode()

    final override fun getDescriptor(): ClassDescriptor = classDescriptor
    
    override fun toString(): String = "Class{${getType()}}"
}
