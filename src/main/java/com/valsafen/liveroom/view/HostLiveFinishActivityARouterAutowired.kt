/*
 * Fills HostLiveFinishActivity's injected fields from its launching intent when ARouter's inject
 * runs in onCreate. Each field's name is its key, except liveInfo, read from "livedata", and
 * mysteryManInfo, read from "mysteryManSimpleInfo". roomId, roomType, isViolation and
 * violationContent keep their current values when the key is absent. liveInfo, hostForbid and
 * mysteryManInfo become null in that case.
 */
package com.valsafen.liveroom.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.valsafen.common.model.HostForbidEvent
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.network.business.entity.liveroom.CurrentLiveData
import com.alibaba.android.arouter.launcher.ARouter

class `HostLiveFinishActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HostLiveFinishActivity
        substitute.roomId = substitute.intent.getIntExtra("roomId", substitute.roomId)
        substitute.roomType = substitute.intent.getIntExtra("roomType", substitute.roomType)
        substitute.isViolation = substitute.intent.getBooleanExtra("isViolation", substitute.isViolation)
        // Read as a Parcelable; a missing key yields null.
        substitute.liveInfo = substitute.intent.getParcelableExtra<CurrentLiveData?>("livedata")
        // When the intent has no extras bundle at all, the current value is kept.
        substitute.violationContent = substitute.intent.extras?.getString("violationContent", substitute.violationContent) ?: substitute.violationContent
        // A Serializable of another type under this key throws ClassCastException at the cast.
        substitute.hostForbid = substitute.intent.getSerializableExtra("hostForbid") as HostForbidEvent?
        substitute.mysteryManInfo = substitute.intent.getSerializableExtra("mysteryManSimpleInfo") as MysteryManSimpleInfo?
    }
}
