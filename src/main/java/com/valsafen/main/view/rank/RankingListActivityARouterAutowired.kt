/*
 * Copies the tabIndex and subIndex int extras from a RankingListActivity's launch intent into its
 * fields when ARouter injects it.
 */
package com.valsafen.main.view.rank

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RankingListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter
            .getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException here.
        val substitute = target as RankingListActivity
        // The current field value is the default, so a missing extra leaves the field unchanged.
        substitute.tabIndex = substitute.intent.getIntExtra("tabIndex", substitute.tabIndex)
        substitute.subIndex = substitute.intent.getIntExtra("subIndex", substitute.subIndex)
    }
}
