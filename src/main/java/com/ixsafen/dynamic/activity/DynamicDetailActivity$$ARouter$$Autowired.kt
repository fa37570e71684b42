/*
 * Copies the dynamicId string extra from the launch intent into a DynamicDetailActivity, after
 * fetching ARouter's SerializationService into a field.
 */
package com.ixsafen.dynamic.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DynamicDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val activity = target as DynamicDetailActivity
        // Missing extras or a missing key both leave dynamicId at its current value, because
        // getString falls back to that value as the default.
        activity.dynamicId = if (null == activity.intent.extras) activity.dynamicId
        else activity.intent.extras!!.getString("dynamicId", activity.dynamicId)
    }
}
