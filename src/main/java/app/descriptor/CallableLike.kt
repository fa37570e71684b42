/*
 * Callable declaration with annotations, modifiers and a name, tied to its owning ClassDescriptor.
 */
package app.descriptor

interface CallableLike: Annotations, DeclarationLike, NamedDeclaration {
    val ownerClass: ClassDescriptor
}
