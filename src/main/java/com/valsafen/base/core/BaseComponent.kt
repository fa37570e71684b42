/*
 * Builds a tree of lifecycle-aware components. Each component forwards the lifecycle events it
 * observes into its own registry, and children added with addComponent observe that registry. A
 * separate host owner is moved only by resume and pause, which also set the active flag and
 * recurse into children that are BaseComponents. Children are kept one per runtime class, in the
 * order they were added.
 */
package com.valsafen.base.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BaseComponent : LifecycleComponent {
    private val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    /**
     * Keyed by the child's runtime class, so adding a second component of the same class replaces
     * the first map entry.
     */
    private val children: MutableMap<Class<out LifecycleComponent>, LifecycleComponent> by lazy(ChildrenMapFactory)

    private val host by lazy {
        HostLifecycleOwner()
    }

    var active: Boolean = true
        private set

    @JvmName("hostOwner")
    fun getHost() = host

    @JvmName("childComponents")
    fun getChildren() = children

    open fun resume() {
        this.active = true
        host.resume()
        children.forEach {
            val component = it.value

            if (component is BaseComponent) {
                component.resume()
            }
        }
    }

    /**
     * Moves the host only to ON_STOP; a later resume returns it to ON_RESUME.
     */
    open fun pause() {
        this.active = false
        host.stop()
        children.forEach {
            val component = it.value

            if (component is BaseComponent) {
                component.pause()
            }
        }
    }

    /**
     * Registers the child as an observer of this component's lifecycle; LifecycleRegistry then
     * replays events until the child reaches the current state.
     */
    fun addComponent(component: LifecycleComponent) {
        children[component.javaClass] = component

        lifecycle.addObserver(component)
        component.onHidden(this)
    }

    /**
     * Calls onVisible on every child and then empties the map.
     */
    open fun detachAll() {
        children.forEach { component ->
            component.value.onVisible(this)
        }

        children.clear()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Each callback forwards the same event into this registry, so children follow whichever owner
     * this component observes.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /**
     * Runs independently of the forwarded events, and only resume and stop change its state.
     */
    inner class HostLifecycleOwner : LifecycleOwner {

        private val lifecycleRegistry = LifecycleRegistry(this)

        override val lifecycle: Lifecycle
            get() = lifecycleRegistry

        fun resume() {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }

        fun stop() {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }
}
