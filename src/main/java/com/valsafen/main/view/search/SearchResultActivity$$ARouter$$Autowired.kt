package com.valsafen.main.view.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields of SearchResultActivity from its intent extras
class `SearchResultActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // getString falls back to the current searchKeyword when "key_word" is missing or null. The elvis
    // operator covers intents with no extras at all.
    val substitute = target as SearchResultActivity
    substitute.searchKeyword = substitute.intent.extras?.getString("key_word", substitute.searchKeyword)
        ?: substitute.searchKeyword
  }
}
