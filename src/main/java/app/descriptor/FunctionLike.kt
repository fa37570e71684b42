/*
 * Callable declaration with ordered value parameters; ClassDescriptor.typeAliases is typed by it.
 */
package app.descriptor

interface FunctionLike: CallableLike, Declared {
    val valueParameters: List<ValueParameter>
}
