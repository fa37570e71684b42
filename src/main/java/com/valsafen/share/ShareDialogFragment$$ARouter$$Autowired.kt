/*
 * Lets ARouter fill ShareDialogFragment's autowired field: inject fetches the serialization
 * service, then assigns the IIMService that ARouter navigation returns to the fragment.
 */
package com.valsafen.share

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.im.service.IIMService

class `ShareDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is called with any object other than a
        // ShareDialogFragment.
        val shareDialogFragment = target as ShareDialogFragment
        shareDialogFragment.imService = ARouter.getInstance().navigation(IIMService::class.java)
    }
}
