/*
 * Copies the int extra "type" from the activity's intent into loginType. If the extra is absent,
 * the field keeps its current value, which defaults to 0. PhoneLoginActivity.onCreate triggers
 * this through ARouter.inject.
 */
package com.valsafen.login.view

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the "$$ARouter$$Autowired" suffix on the target class name.
class `PhoneLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target fails at the !! with a NullPointerException.
        val substitute = target as PhoneLoginActivity?
        substitute!!.loginType = substitute.intent.getIntExtra("type", substitute.loginType)
    }
}
