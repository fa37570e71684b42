/*
 * Named element holding an ordered list of named child elements.
 */
package app.descriptor

interface ElementsHolder: Named {
    val elements: List<Named>
}
