/*
 * Acts as a lifecycle owner whose state follows another owner it observes. Each
 * DefaultLifecycleObserver callback forwards the matching event into its own registry. It must be
 * added as an observer of a host lifecycle, or its registry never leaves its initial state.
 */
package com.ixsafen.dynamic.widget.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BaseComponent: LifecycleOwner, DefaultLifecycleObserver {

    private val registry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    override val lifecycle: Lifecycle
        get() = registry

    private val stateMap: MutableMap<Any, Any> by lazy { mutableMapOf() }

    var attached: Boolean = true

    private val lifecycleOwner: ComponentLifecycleOwner by lazy { ComponentLifecycleOwner() }

    /**
     * Holds a registry separate from the outer one, and the forwarding callbacks below never move
     * it.
     */
    inner class ComponentLifecycleOwner : LifecycleOwner {

        private val registry = LifecycleRegistry(this)

        override val lifecycle: Lifecycle
            get() = registry

    }

    /**
     * Each callback forwards one event. The outer registry then updates and notifies whatever
     * observes this component's lifecycle.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

}
