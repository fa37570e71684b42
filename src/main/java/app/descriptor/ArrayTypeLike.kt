/*
 * Kotlin type that also exposes the type of its elements.
 */
package app.descriptor

interface ArrayTypeLike : KotlinType {
    val elementType: KotlinType
}
