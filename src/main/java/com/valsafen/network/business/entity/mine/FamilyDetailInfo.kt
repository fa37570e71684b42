/*
 * Holds one family's detail data as a mutable, serializable data class; every field defaults to
 * zero or an empty string except the two nested info objects.
 */
package com.valsafen.network.business.entity.mine

import java.io.Serializable

/**
 * familyInfo and userFamilyInfo have no defaults, so every constructor call must pass them, and
 * Java serialization of this object succeeds only if both their types are Serializable too.
 */
data class FamilyDetailInfo(
        var familyId: Int=0,
        var familyName:String="",
        var familyIcon:String="",
        var familyIntroduction:String="",
        var familyLabelIcon:String="",
        var uid: Int=0,
        var avatar:String="",
        var familyApproveNum: Int=0,
        var liveCount:String="",
        var memberOnlineNum:String="",
        var familyGradeLevelMedal:String="",
        var familyInfo:FamilyInfo,
        var userFamilyInfo:UserFamilyInfo,
        var onRank: Int=0,
        var familyFirepowerAllNum:Long=0L

):Serializable
