/*
 * A singleton action that, each time it runs, posts a new HideRoomKeyboardEvent to the default
 * EventBus.
 */
package com.valsafen.liveroom.view

import com.valsafen.liveroom.entity.event.HideRoomKeyboardEvent
import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus
object HideKeyboardAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(HideRoomKeyboardEvent())
    }
}
