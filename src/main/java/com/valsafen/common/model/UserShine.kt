package com.valsafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 用户璀璨星光
 */
@Parcelize
data class UserShine(
    //用户id
    val uid: Int = 0,
    //璀璨星光id
    val shineId: String? = "",
    //颜色值
    val color: String? = "",
    //图标链接
    val icon: String? = "",
    //基础颜色
    val baseColor: String? = "",
    //花式号码装饰
    val fancyNumberDecoration: String? = "",
    //用户是否贵族
    var noble: Boolean = false
) : Parcelable, Serializable
