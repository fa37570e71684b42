/*
 * Lazy initializer for child maps that returns a LinkedHashMap, so iteration follows insertion
 * order.
 */
package com.valsafen.base.core

import java.util.LinkedHashMap

internal object ChildrenMapFactory : () -> MutableMap<Class<out LifecycleComponent>, LifecycleComponent> {
    override fun invoke(): MutableMap<Class<out LifecycleComponent>, LifecycleComponent> {
        return LinkedHashMap()
    }
}
