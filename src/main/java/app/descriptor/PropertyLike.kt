/*
 * Callable property exposing mutability, setter presence and its KotlinType.
 */
package app.descriptor

interface PropertyLike : CallableLike {
    val isVar: Boolean
    val hasSetter: Boolean
    val type: KotlinType
}
