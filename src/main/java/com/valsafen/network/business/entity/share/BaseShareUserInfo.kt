/*
 * Common fields for a user in a share list; uid starts at 0.
 */
package com.valsafen.network.business.entity.share

open class BaseShareUserInfo {
    // 昵称
    var nickName: String? = null
    // 头像
    var avatar: String? = null
    // 用户ID
    var uid: Int = 0
    // 是否选中
    var selected: Boolean = false
}
