/*
 * Copies the roomId extra from the launching intent into ChatRoomBlackListActivity when ARouter's
 * inject runs in onCreate, and keeps the field's current value if the extra is absent.
 */
package com.valsafen.liveroom.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatRoomBlackListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChatRoomBlackListActivity
        substitute.roomId = substitute.intent.getIntExtra("roomId", substitute.roomId)
    }
}
