/*
 * ARouter injector for GameActivity. It fetches and stores the serialization service, then sets
 * the target's imService to the IIMService provider.
 */
package com.valsafen.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.im.service.IIMService

class `GameActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any target that is not a GameActivity.
        val target = `object` as GameActivity
        target.imService = ARouter.getInstance().navigation(IIMService::class.java)
    }
}
