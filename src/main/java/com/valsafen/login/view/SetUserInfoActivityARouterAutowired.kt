/*
 * Fills SetUserInfoActivity's userId, password, nickName and avatar fields from its launch intent
 * when ARouter injects it. The int is read straight from the intent, while the three strings go
 * through the intent's extras bundle, each using the field's current value as the default.
 */
package com.valsafen.login.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `SetUserInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SetUserInfoActivity
        // An absent extra keeps the field's value (the String ones too when there are no extras).
        substitute.userId = substitute.intent.getIntExtra("userId", substitute.userId)
        // The extras null check comes first because the !! that follows would throw on an intent
        // with no extras.
        substitute.password = if (null == substitute.intent.extras) substitute.password else substitute.intent.extras!!.getString("password", substitute.password)
        substitute.nickName = if (null == substitute.intent.extras) substitute.nickName else substitute.intent.extras!!.getString("nickName", substitute.nickName)
        substitute.avatar = if (null == substitute.intent.extras) substitute.avatar else substitute.intent.extras!!.getString("avatar", substitute.avatar)
    }
}
