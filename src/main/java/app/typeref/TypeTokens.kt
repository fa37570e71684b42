/*
 * Declares one top-level value, an anonymous subclass instance of a.a_2<Any>.
 */
package app.typeref

import kotlin.reflect.jvm.internal.impl.descriptors.a

val token: a.a_2<Any> = object : a.a_2<Any>() {}
