/*
 * Copies the int extra type and the string extras phone, nationCode and smsCode into same-named
 * fields of AccountSetPasswordActivity.
 */
package com.valsafen.mine.view

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the @Autowired fields of [AccountSetPasswordActivity] from its route's extras, as
 * ARouter's annotation processor does; a missing extra keeps the field's value.
 */
class `AccountSetPasswordActivity$$ARouter$$Autowired` : ISyringe {
  /**
   * Strings fall back through ?: because getStringExtra returns null for an absent key, while
   * getIntExtra takes the old value as its default.
   */
  override fun inject(target: Any) {
    val substitute = target as AccountSetPasswordActivity
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    substitute.phone = substitute.intent.getStringExtra("phone") ?: substitute.phone
    substitute.nationCode = substitute.intent.getStringExtra("nationCode") ?: substitute.nationCode
    substitute.smsCode = substitute.intent.getStringExtra("smsCode") ?: substitute.smsCode
  }
}
