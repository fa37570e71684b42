/*
 * Fills ChatRoomSettingActivity's roomId and isMysteryMan fields from the int and boolean extras
 * of its launch intent. The two extras are read independently, so a missing one leaves only its
 * own field unchanged.
 */
package com.valsafen.liveroom.view

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the activity class name plus "$$ARouter$$Autowired"
class `ChatRoomSettingActivity$$ARouter$$Autowired` : ISyringe {

    /**
     * Falls back to the fields' current values when the intent lacks the "roomId" or
     * "isMysteryMan" extra.
     */
    override fun inject(target: Any?) {
        val activity = target as ChatRoomSettingActivity
        activity.roomId = activity.intent.getIntExtra("roomId", activity.roomId)
        activity.isMysteryMan = activity.intent.getBooleanExtra("isMysteryMan", activity.isMysteryMan)
    }
}
