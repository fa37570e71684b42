/*
 * Fills DynamicListFragment fields from its arguments bundle: targetUid into initialUid and
 * extraType into feedType, each keeping the field's current value when the key is absent. inject
 * throws if the object is not that fragment or has no arguments.
 */
package com.ixsafen.dynamic

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DynamicListFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
 
  override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as DynamicListFragment
    substitute.initialUid = substitute.arguments!!.getInt("targetUid", substitute.initialUid)
    substitute.feedType = substitute.arguments!!.getInt("extraType", substitute.feedType)
  }
}
