package com.valsafen.liveroom.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import q.a_2

class ChatRoomAdminListActivityARouterAutowired : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * Falls back to the field's current value when the intent has no int "roomId" extra.
     */
    override fun inject(target: Any?) {
        serializationService = a_2.c().g(
            SerializationService::class.java
        )
        (target as ChatRoomAdminListActivity).roomId =
            (target as ChatRoomAdminListActivity).getIntent().getIntExtra(
                "roomId",
                (target as ChatRoomAdminListActivity).roomId
            )
    }
}
