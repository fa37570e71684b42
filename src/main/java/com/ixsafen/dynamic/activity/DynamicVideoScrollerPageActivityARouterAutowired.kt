/*
 * Injects route extras into DynamicVideoScrollerPageActivity by copying the "dynamicId" string
 * extra into its dynamicId field. The field keeps its current value when the extra is absent.
 */
package com.ixsafen.dynamic.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DynamicVideoScrollerPageActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DynamicVideoScrollerPageActivity
    // A missing extras bundle or key leaves dynamicId unchanged, so it stays "" by default.
    target.dynamicId = substitute.intent.extras?.getString("dynamicId", substitute.dynamicId) ?: substitute.dynamicId
  }
}
