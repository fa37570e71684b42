/*
 * Fills ResetPsdStep3Activity's fields from its launching intent when ARouter.inject is called on
 * it. Int extras use the field's current value as the fallback. String extras are read only when
 * an extras bundle exists; otherwise each field keeps its value.
 */
package com.valsafen.login.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `ResetPsdStep3Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // target must be a ResetPsdStep3Activity, or this cast throws.
        val substitute = target as ResetPsdStep3Activity

        substitute.pageType = substitute.intent.getIntExtra("type", substitute.pageType);
        // With a bundle present, a missing key falls back to the field's current value.
        substitute.phone = if (null == substitute.intent.extras) substitute.phone else substitute.intent.extras?.getString("phone", substitute.phone)
        substitute.code = if (null == substitute.intent.extras) substitute.code else substitute.intent.extras?.getString("code", substitute.code)
        substitute.userId = substitute.intent.getIntExtra("userId", substitute.userId);
        substitute.nickName = if (null == substitute.intent.extras) substitute.nickName else substitute.intent.extras?.getString("nickName", substitute.nickName)
        substitute.avatar = if (null == substitute.intent.extras) substitute.avatar else substitute.intent.extras?.getString("avatar", substitute.avatar)

    }
}
