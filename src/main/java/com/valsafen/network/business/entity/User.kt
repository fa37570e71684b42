/*
 * Mutable, Serializable user profile; the no-arg constructor keeps every default, the other sets
 * only uid, avatar and nickname.
 */
package com.valsafen.network.business.entity

import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.common.model.UserShine
import java.io.Serializable

/**
 * Open, so subclasses may extend it and also inherit Serializable.
 */
open class User : Serializable {
    var gender = 0
    var avatar: String? = null
    var nickName: String? = null
    var wealthLevel = 0 //        财富等级
    var wealthLevelImage: String? = null //        财富等级
    var uid = 0
    var boolFollow = false
    /**
     * Nullable yet starts at -1, unlike the other nullable fields, which start null.
     */
    var tourist: Int? = -1
    var userShineVo: UserShine? = null
    var mysteryManSimpleInfo: MysteryManSimpleInfo? = null
    var diamondNum: Int? = null
    var diamondsNum: Int? = null
    var voiceVideoType = 0

    constructor() {}
    constructor(uid: Int, avatar: String, name: String) {
        this.uid = uid
        this.avatar = avatar
        this.nickName = name
    }
}
