/*
 * Tells whether a ClassDescriptor's kind is SOURCE or BINARY.
 */
package app.descriptor

enum class BinaryKind {
    SOURCE,
    BINARY,
}
