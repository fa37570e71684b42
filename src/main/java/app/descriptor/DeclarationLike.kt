/*
 * Declaration modifiers: visibility plus external, abstract and final flags.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.h1_2

interface DeclarationLike: Descriptor {
    val visibility: h1_2
    val isExternal: Boolean
    val isAbstract: Boolean
    val isFinal: Boolean
}
