/*
 * Implements ARouter injection for UserWalletActivity, copying the "position" int extra from the
 * launch intent into currentPosition.
 */
package com.valsafen.mine.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by the name "<Activity>$$ARouter$$Autowired"
class `UserWalletActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as UserWalletActivity
        // When the extra is absent, the field keeps its current value, 0 on a fresh activity.
        substitute.currentPosition = substitute.getIntent().getIntExtra(
            "position", substitute.currentPosition
        )
    }
}
