/*
 * Injects BindingAccountActivity's thirdLoginService by looking up the ARouter service registered
 * at "/login/thirdLogin" and casting it to IThirdLoginService.
 */
package com.valsafen.mine.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.valsafen.service.login.IThirdLoginService
import com.alibaba.android.arouter.launcher.ARouter

class `BindingAccountActivity$$ARouter$$Autowired` : ISyringe

{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The target must be a BindingAccountActivity, or the cast throws ClassCastException.
        val targetContainer = target as BindingAccountActivity

        targetContainer.thirdLoginService = ARouter.getInstance().build("/login/thirdLogin").navigation() as IThirdLoginService
    }
}
