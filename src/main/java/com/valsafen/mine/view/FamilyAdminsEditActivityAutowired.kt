/*
 * Copies the familyId intent extra into a FamilyAdminsEditActivity when ARouter injects it. If the
 * extra is absent, the field keeps its current value, which is 0 by default.
 */
package com.valsafen.mine.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FamilyAdminsEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FamilyAdminsEditActivity
        substitute.familyId = substitute.intent.getIntExtra("familyId", substitute.familyId)
    }
}
