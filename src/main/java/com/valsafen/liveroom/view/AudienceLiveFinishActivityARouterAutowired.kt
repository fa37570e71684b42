/*
 * Copies launch-intent extras into an AudienceLiveFinishActivity's fields through ARouter's
 * ISyringe inject hook, each field keeping its current value as the default when its extra is
 * absent.
 */
package com.valsafen.liveroom.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class AudienceLiveFinishActivityARouterAutowired : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException here.
        val substitute = target as AudienceLiveFinishActivity
        substitute.roomId = substitute.intent.getIntExtra("roomId", substitute.roomId)
        substitute.hostId = substitute.intent.getIntExtra("hostId", substitute.hostId)
        // Extras can be null, so the elvis falls back to the existing value.
        substitute.hostAvatar = substitute.intent.extras?.getString("hostAvatar", substitute.hostAvatar) ?: substitute.hostAvatar
        substitute.hostName = substitute.intent.extras?.getString("hostName", substitute.hostName) ?: substitute.hostName
        // The value comes from the key isFollow, not followed.
        substitute.followed = substitute.intent.getBooleanExtra("isFollow", substitute.followed)
        substitute.roomAudienceCount = substitute.intent.getIntExtra("roomAudienceCount", substitute.roomAudienceCount)

    }
}
