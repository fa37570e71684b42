/*
 * Copies the "phone" and "countryCode" intent extras into an
 * AccountUpdatePhoneVerifyCodeActivity's fields.
 */
package com.valsafen.mine.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AccountUpdatePhoneVerifyCodeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if inject receives any other type.
    val substitute = target as AccountUpdatePhoneVerifyCodeActivity
    // The current field value is both the getString default for a missing key and the fallback
    // when the intent carries no extras.
    substitute.phone =
        substitute.intent.extras?.getString("phone", substitute.phone) ?: substitute.phone
    substitute.countryCode =
        substitute.intent.extras?.getString("countryCode", substitute.countryCode) ?: substitute.countryCode
  }
}
