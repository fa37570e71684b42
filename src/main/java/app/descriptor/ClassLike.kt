/*
 * Marker combining Annotations and NamedDeclaration with no members of its own;
 * SimpleType.classifier is typed by it.
 */
package app.descriptor

interface ClassLike: Annotations, NamedDeclaration
