/*
 * Classifier-based type with type arguments, a nullability mark and two display names.
 */
package app.descriptor

interface SimpleType: KotlinType {
    val classifier: ClassLike
    val arguments: List<KotlinType>
    val debugName: String
    val isMarkedNullable: Boolean
    val presentableName: String
}
