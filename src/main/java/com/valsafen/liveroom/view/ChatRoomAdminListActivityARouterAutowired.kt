/*
 * Copies the "roomId" int extra from the activity's intent into ChatRoomAdminListActivity.roomId
 * when ARouter injects it. If the extra is absent, the field keeps its current value, which
 * defaults to 0.
 */
package com.valsafen.liveroom.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity class name plus "$$ARouter$$Autowired"
class `ChatRoomAdminListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // Looked up on each inject, though the roomId copy below does not use it.
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        (target as ChatRoomAdminListActivity).roomId =
            (target as ChatRoomAdminListActivity).getIntent().getIntExtra(
                "roomId",
                (target as ChatRoomAdminListActivity).roomId
            )
    }
}
