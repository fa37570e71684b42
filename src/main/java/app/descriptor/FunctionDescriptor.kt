/*
 * Function with ordered value parameters and a return type, optionally linked to a property.
 */
package app.descriptor

interface FunctionDescriptor: CallableLike, Declared {
    val valueParameters: List<ValueParameter>
    val returnType: KotlinType

    val correspondingProperty: Named?

    val hasCorrespondingProperty: Boolean
        get() {
            // Recomputed on every access; true exactly when correspondingProperty is non-null.
            return this.correspondingProperty != null
        }
}
