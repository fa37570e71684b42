/*
 * Named element that points back to its enclosing Annotated container through outer.
 */
package app.descriptor

interface ContainerNamed: Named {
    val outer: Annotated
}
