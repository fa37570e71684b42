/*
 * Fills a ResetPsdStep3Activity's pageType, phone, code, userId, nickName and avatar from its
 * launching intent when inject is passed that activity, taking pageType from the extra keyed
 * "type".
 */
package com.valsafen.login.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ResetPsdStep3Activity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a ResetPsdStep3Activity, null included, makes this cast throw
        // before any field is set.
        val activity = target as ResetPsdStep3Activity
        // Int extras use getIntExtra, so a missing key leaves pageType and userId at 0.
        activity.pageType = activity.intent.getIntExtra("type", activity.pageType)
        // Each string field below is read only when the intent has an extras bundle; otherwise, or
        // when its key is missing, it keeps the value it already had.
        activity.phone = if (activity.intent.extras == null) activity.phone else activity.intent.extras!!.getString("phone", activity.phone)
        activity.code = if (activity.intent.extras == null) activity.code else activity.intent.extras!!.getString("code", activity.code)
        // Like pageType, userId falls back to its own current value when the extra is absent.
        activity.userId = activity.intent.getIntExtra("userId", activity.userId)
        activity.nickName = if (activity.intent.extras == null) activity.nickName else activity.intent.extras!!.getString("nickName", activity.nickName)
        activity.avatar = if (activity.intent.extras == null) activity.avatar else activity.intent.extras!!.getString("avatar", activity.avatar)
    }
}
