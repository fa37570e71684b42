/*
 * Keeps components keyed by class and adds each one as a lifecycle observer when it is added. The
 * components are released on onDestroyView, or on pause if the host activity is finishing.
 */
package com.valsafen.liveroom.view

import com.valsafen.base.core.BaseComponent
import com.valsafen.base.core.LifecycleComponent
import com.valsafen.base.view.BaseFragment

open class BaseLiveRoomFragment : BaseFragment() {

    private val components: MutableMap<Class<*>, Any> by lazy {
        mutableMapOf()
    }

    open fun releaseComponents() {
        components.entries.forEach {
            (it.value as LifecycleComponent).onVisible(this)
        }
        components.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseComponents()
    }

    override fun onPause() {
        super.onPause()
        if (mActivity.isFinishing) {
            releaseComponents()
        }
    }

    open fun destroyComponents() {
        components.entries.forEach {
            // Only BaseComponent entries are resumed. Other entries are skipped.
            when(val component = it.value) {
                is BaseComponent -> {
                    component.resume()
                }
            }
        }
    }

    open fun addComponent(component: LifecycleComponent) {
        components[component::class.java] = component
        lifecycle.addObserver(component)
        // onHidden runs right after the component is registered.
        component.onHidden(this)
    }

    open fun startComponents() {
        components.entries.forEach {
            // Pauses each BaseComponent entry and skips the others.
            when(val component = it.value) {
                is BaseComponent -> {
                    component.pause()
                }
            }
        }
    }

}
