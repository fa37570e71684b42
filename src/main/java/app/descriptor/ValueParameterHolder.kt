/*
 * Callable with a type and a default-value flag; ClassDescriptor constructors are typed by it.
 */
package app.descriptor

interface ValueParameterHolder: CallableLike {
    val type: KotlinType
    val hasDefaultValue: Boolean
}
