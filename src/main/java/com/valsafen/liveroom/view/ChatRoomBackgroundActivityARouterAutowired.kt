/*
 * Fills ChatRoomBackgroundActivity's roomId field from the int roomId extra of its launch intent;
 * the cast throws for any other target.
 */
package com.valsafen.liveroom.view

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the activity class name plus "$$ARouter$$Autowired"
class `ChatRoomBackgroundActivity$$ARouter$$Autowired` : ISyringe {

    /**
     * Falls back to the field's current value when the intent has no int "roomId" extra.
     */
    override fun inject(target: Any?) {
        val activity = target as ChatRoomBackgroundActivity
        activity.roomId = activity.intent.getIntExtra("roomId", activity.roomId)
    }
}
