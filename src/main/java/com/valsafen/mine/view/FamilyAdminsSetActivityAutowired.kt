/*
 * Copies the int extras type and familyId into FamilyAdminsSetActivity. The activity triggers this
 * through ARouter.inject in onCreate, before it reads type for its title; absent extras leave
 * TYPE_ADMINS and 0.
 */
package com.valsafen.mine.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FamilyAdminsSetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FamilyAdminsSetActivity
        // A missing extra keeps the field's current value.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.familyId = substitute.intent.getIntExtra("familyId", substitute.familyId)
    }
}
