/*
 * Kotlin type with an upper bound and a mutability flag.
 */
package app.descriptor

interface FlexibleType: KotlinType {
    val upperBound: KotlinType

    val isMutable: Boolean
}
