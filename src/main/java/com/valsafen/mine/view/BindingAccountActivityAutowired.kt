/*
 * Fills a BindingAccountActivity's fields through ARouter: inject fetches a SerializationService,
 * then sets thirdLoginService to the object routed at /login/thirdLogin.
 */
package com.valsafen.mine.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.service.login.IThirdLoginService

class `BindingAccountActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // A null target throws here, and a target of another class fails the cast.
    BindingAccountActivity::class.java.cast(target)!!.thirdLoginService =
        ARouter.getInstance().build("/login/thirdLogin").navigation() as IThirdLoginService
  }
}
