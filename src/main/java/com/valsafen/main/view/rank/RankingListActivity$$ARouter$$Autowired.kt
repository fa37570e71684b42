/*
 * When ARouter injects a RankingListActivity, this copies the launching intent's int extras into
 * its tabIndex and subIndex fields. If an extra is absent, the field keeps its current value.
 */
package com.valsafen.main.view.rank

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RankingListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is handed anything other than a RankingListActivity.
        val target = `object` as RankingListActivity
        target.tabIndex = target.intent.getIntExtra("tabIndex", target.tabIndex)
        target.subIndex = target.intent.getIntExtra("subIndex", target.subIndex)
    }
}
