package com.valsafen.message.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies intent extras into MessageReportActivity fields when ARouter injection runs.
 */
class `MessageReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val targetActivity = target as MessageReportActivity
        // With no extras at all, reportTargetUid keeps its current value. With extras but no "targetUid"
        // key, the current value is the default, so it is kept too.
        if (targetActivity.intent.extras == null) {
            targetActivity.reportTargetUid = targetActivity.reportTargetUid
        } else {
            targetActivity.reportTargetUid = targetActivity.intent.extras!!
                .getString("targetUid", targetActivity.reportTargetUid)
        }

    }
}
