package com.valsafen.mine.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class at runtime by its name, so the name must stay as it is
class `UserDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if any other target type is injected.
        val substitute = target as UserDetailsActivity
        // Each extra falls back to the field's current value, so a missing "position" or
        // "targetUid" keeps the activity's own default.
        substitute.initialTab = substitute.getIntent().getIntExtra("position", substitute.initialTab)
        substitute.targetUid = substitute.getIntent().getIntExtra("targetUid", substitute.targetUid)
    }
}
