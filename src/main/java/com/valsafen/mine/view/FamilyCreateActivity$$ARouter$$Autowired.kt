/*
 * Copies the routed launch extras into a FamilyCreateActivity's autowired fields: the boolean and
 * int come from the intent's primitive extras and the two strings from its extras bundle. Each
 * field keeps its current value when its key is absent.
 */
package com.valsafen.mine.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * AutoWired helper class for [FamilyCreateActivity].
 */
class `FamilyCreateActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: FamilyCreateActivity = target as FamilyCreateActivity
    substitute.isCreate = substitute.intent.getBooleanExtra("isCreate", substitute.isCreate)
    substitute.familyId = substitute.intent.getIntExtra("familyId", substitute.familyId)
    // With no extras bundle the safe call yields null, so the elvis keeps the field's current
    // value.
    substitute.diamond = substitute.intent.extras?.getString("diamond", substitute.diamond) ?: substitute.diamond
    substitute.familyTag = substitute.intent.extras?.getString("familyTag", substitute.familyTag) ?: substitute.familyTag
  }
}
