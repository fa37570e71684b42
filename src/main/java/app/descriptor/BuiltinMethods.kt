/*
 * Recognises equals, hashCode and toString on data classes: isBuiltinMethod needs a data-class
 * owner, a FunctionDescriptor receiver and a signature that isBuiltinSignature accepts.
 */
package app.descriptor

// function kind check extension
fun FunctionDescriptor.hasObjectParameter(): Boolean {
    // Only the first value parameter's type is examined; with no parameters this is null and the
    // result falls through to false.
    val parameter = valueParameters.firstOrNull()?.type
    return (parameter as? SimpleType)?.classifier?.let {
        (it as? ClassDescriptor)?.fqName?.b() == "java.lang.Object"
    } ?: false
}

/**
 * For example, hashCode() with no parameters returns true, while equals(String) returns false
 * because its parameter's classifier fqName is not java.lang.Object.
 */
fun FunctionDescriptor.isBuiltinSignature(): Boolean {
    return when (name.f()) {
        "equals" -> hasObjectParameter()
        "hashCode", "toString" -> valueParameters.isEmpty()
        else -> false
    }
}

fun CallableLike.isBuiltinMethod(): Boolean {
    return (this.ownerClass.isData && (this is FunctionDescriptor) && this.isBuiltinSignature())
}
