/*
 * Copies the "nickName", "targetUid" and "avatarUrl" intent extras into P2PChatActivity's fields,
 * keeping each current value when the bundle or the key is missing.
 */
package com.valsafen.message.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `P2PChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as P2PChatActivity
        // getString returns the current field when the key is absent, and the elvis covers a null
        // extras bundle.
        substitute.nickName =
            substitute.intent.extras?.getString("nickName", substitute.nickName) ?: substitute.nickName
        substitute.targetUid =
            substitute.intent.extras?.getString("targetUid", substitute.targetUid) ?: substitute.targetUid
        substitute.avatarUrl =
            substitute.intent.extras?.getString("avatarUrl", substitute.avatarUrl) ?: substitute.avatarUrl
    }
}
