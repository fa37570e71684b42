/*
 * Holds one backpack entry, an item or expired VIP record, as a data class compared and copied
 * field by field.
 */
package com.valsafen.network.business.entity.mine

import com.valsafen.common.model.UserShine

/**
 * Only status, isSelect and boolCpProp are var, so they change in place; userShineVo alone
 * defaults, to null.
 */
data class BackpackInfo(

    val id: Int,//vip过了有效期还是id,没过有效期为物品id
    var status: Int,
    val propId: Int,
    val categoryId: Int,//和 playType不是 0的话，就是头像框
    val expire: Long,//过期时间
    val realizeEffectValue: Int,//等级是否达标状态
    val name: String,
    val coverImage: String,
    val dynamicImage: String,
    val dynamicConfig: String?,
    val sound: String?,
    val playType: Int?,
    val isVip: Int,
    val vipLevel: String?,
    val isBuy: Int,
    val contentValue: String?,
    val available: Int,
    val isTry: Int,
    var isSelect: Boolean,//是否佩戴上了
    var boolCpProp: Boolean,
    val selfAvatar: String,
    val halfAvatar: String,
    val userShineVo: UserShine? = null,
    val notPurchaseDisplay: Int//是否不在超梦商城购买展示：0：展示(默认) 1：不展示
)
