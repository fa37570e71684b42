/*
 * Holds one user's avatar, nickname, ID, head frame, gender and labels, and can be passed through
 * a Parcel such as an Intent extra.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcelable
import com.valsafen.common.model.MysteryManSimpleInfo
import kotlinx.parcelize.Parcelize

/**
 * Parcel code is generated from the constructor properties; only mysteryManSimpleInfo may be
 * omitted, and it stays null.
 */
@Parcelize
data class RedPkgExclusiveInfoInfo(
    /**
     * 用户头像
     */
    var avatar: String,
    /**
     * 用户昵称
     */
    var nickName: String,
    /**
     * 用户ID
     */
    var uid: String,
    /**
     * 用户头像框
     */
    var headFrameUrl: String,
    /**
     * 用户性别
     */
    var gender: String,
    /**
     * 用户标签
     */
    var labelList: MutableList<String>,
    /**
     * 神秘人
     */
    var mysteryManSimpleInfo: MysteryManSimpleInfo? = null
) : Parcelable
