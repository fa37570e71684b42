/*
 * Copies the nickName, targetUid and avatarUrl string extras from a P2PChatActivity's launch
 * intent into its fields, and keeps a field's current value when its extra is absent.
 */
package com.valsafen.message.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `P2PChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is not a P2PChatActivity.
        val substitute: P2PChatActivity = target as P2PChatActivity
        // The default argument covers a missing key, and the elvis covers an intent with no extras
        // bundle.
        substitute.nickName = substitute.intent.extras?.getString("nickName", substitute.nickName) ?: substitute.nickName
        substitute.targetUid = substitute.intent.extras?.getString("targetUid", substitute.targetUid) ?: substitute.targetUid
        substitute.avatarUrl = substitute.intent.extras?.getString("avatarUrl", substitute.avatarUrl) ?: substitute.avatarUrl
    }
}
