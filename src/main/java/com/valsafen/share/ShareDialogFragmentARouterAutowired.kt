/*
 * Fills in a ShareDialogFragment's IM service through ARouter's service lookup whenever inject is
 * called with that fragment.
 */
package com.valsafen.share

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.valsafen.im.service.IIMService

/**
 * Injects the @Autowired fields of [ShareDialogFragment].
 */
class `ShareDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target that is not a ShareDialogFragment.
        val substitute = target as ShareDialogFragment
        // The service is looked up by its interface type on every inject call.
        substitute.imService = ARouter.getInstance().navigation(IIMService::class.java)
    }
}
