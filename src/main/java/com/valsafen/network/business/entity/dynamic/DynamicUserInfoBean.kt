/*
 * Carries a user's uid, nickname and avatar; each field has a default, so any may be omitted.
 */
package com.valsafen.network.business.entity.dynamic

data class DynamicUserInfoBean(var uid:Int = 0,var nickName:String? = null,var avatar:String? = null)
