/*
 * Defines a component that owns a lifecycle, observes lifecycle events, and gets callbacks with a
 * host owner.
 */
package com.valsafen.base.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface LifecycleComponent: LifecycleOwner, DefaultLifecycleObserver {

    // 被添加到宿主时调用
    fun onHidden(host: LifecycleOwner)

    // 从宿主移除时调用
    fun onVisible(host: LifecycleOwner)

}
