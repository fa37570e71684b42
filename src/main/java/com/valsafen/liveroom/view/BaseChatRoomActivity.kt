/*
 * Holds lifecycle components keyed by their class. It releases them when the activity is finishing
 * at pause, and again in onDestroy.
 */
package com.valsafen.liveroom.view

import androidx.fragment.app.FragmentActivity
import com.valsafen.base.core.LifecycleComponent

abstract class BaseChatRoomActivity : FragmentActivity() {

    private val components: MutableMap<Class<*>, LifecycleComponent> by lazy {
        mutableMapOf()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseComponents()
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            releaseComponents()
        }
    }

    /**
     * Each component gets onVisible, then the map is cleared, so a second call in onDestroy finds
     * nothing to do.
     */
    open fun releaseComponents() {
        components.entries.forEach {
            it.value.onVisible(this)
        }
        components.clear()
    }

}
