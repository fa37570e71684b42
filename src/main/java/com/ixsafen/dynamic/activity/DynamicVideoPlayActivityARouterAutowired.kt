/*
 * Copies the route extras into DynamicVideoPlayActivity's fields. The "mFilePath" string goes into
 * filePath and the "loadLocal" boolean into loadLocal, and each field keeps its current value when
 * its extra is missing.
 */
package com.ixsafen.dynamic.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DynamicVideoPlayActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DynamicVideoPlayActivity
    // When the intent has no extras bundle at all, the elvis fallback keeps the existing filePath.
    target.filePath = substitute.intent.extras?.getString("mFilePath", substitute.filePath) ?: substitute.filePath
    target.loadLocal = substitute.intent.getBooleanExtra("loadLocal", substitute.loadLocal)
  }
}
