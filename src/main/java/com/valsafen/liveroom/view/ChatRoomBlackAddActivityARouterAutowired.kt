/*
 * Sets ChatRoomBlackAddActivity.roomId from the launching Intent's "roomId" extra, which ARouter
 * looks up through this class name.
 */
package com.valsafen.liveroom.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 按类名 "<目标类>$$ARouter$$Autowired" 查找此注入器
class `ChatRoomBlackAddActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChatRoomBlackAddActivity

        // If the extra is missing, the field keeps its current value, 0 by default.
        substitute.roomId = substitute.intent.getIntExtra("roomId", substitute.roomId)

    }
}
