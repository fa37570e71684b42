/*
 * Copies the countryCode and phone strings from the launching intent's extras into a
 * ResetPsdStep2Activity whenever inject is called with that activity.
 */
package com.valsafen.login.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ResetPsdStep2Activity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // target must be a ResetPsdStep2Activity; any other value, including null, makes this cast
        // throw.
        val activity = target as ResetPsdStep2Activity
        // Without an extras bundle the field keeps its current value, and with one, getString
        // returns that current value when the key is absent.
        activity.countryCode = if (activity.intent.extras == null) activity.countryCode else activity.intent.extras!!.getString("countryCode", activity.countryCode)
        activity.phone = if (activity.intent.extras == null) activity.phone else activity.intent.extras!!.getString("phone", activity.phone)
    }
}
