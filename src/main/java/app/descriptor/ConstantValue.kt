/*
 * Named holder of a constant whose value may be any object or null.
 */
package app.descriptor

interface ConstantValue: Named {
    val value: Any?
}
