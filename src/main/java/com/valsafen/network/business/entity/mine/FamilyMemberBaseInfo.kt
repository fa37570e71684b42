/*
 * Holds num, patriarch and two FamilyNewMemberInfo lists; only listInfoVos may be null.
 */
package com.valsafen.network.business.entity.mine

data class FamilyMemberBaseInfo(
    var num: Int = 0,
    var patriarch: Int = 0,
    var members: MutableList<FamilyNewMemberInfo>, //成员列表
    var listInfoVos: MutableList<FamilyNewMemberInfo>?
)
