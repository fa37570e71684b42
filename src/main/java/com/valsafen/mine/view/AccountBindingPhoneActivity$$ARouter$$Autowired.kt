/*
 * Reads the int extra "type" from AccountBindingPhoneActivity's intent into its type field.
 * ARouter calls inject with the activity, and a target of any other class fails the cast.
 */
package com.valsafen.mine.view

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the @Autowired field of [AccountBindingPhoneActivity] from its route's extras, as ARouter's
 * annotation processor does; a missing extra keeps the field's value.
 */
class `AccountBindingPhoneActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as AccountBindingPhoneActivity
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
  }
}
