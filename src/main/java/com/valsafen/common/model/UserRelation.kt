package com.valsafen.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用户关系
 */
@Parcelize
data class UserRelation(
    //关注数
    val followsNum: Int,
    //朋友数
    val friendsNum: Int,
    //总粉丝数
    val fansNum: Int,
    //新增粉丝数
    val increasedFansNum: Int,
    //总访客数
    val visitorNum: Int,
    //新增访客数
    val increasedVisitorNum: Int,
) : Parcelable
