/*
 * Copies the int extra type and the string extra phone into AccountVerifyPasswordActivity's
 * same-named fields when ARouter injects it. A target of any other class fails the cast.
 */
package com.valsafen.mine.view

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the @Autowired fields of [AccountVerifyPasswordActivity] from its route's extras, as
 * ARouter's annotation processor does; a missing extra keeps the field's value.
 */
class `AccountVerifyPasswordActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as AccountVerifyPasswordActivity
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    substitute.phone = substitute.intent.getStringExtra("phone") ?: substitute.phone
  }
}
