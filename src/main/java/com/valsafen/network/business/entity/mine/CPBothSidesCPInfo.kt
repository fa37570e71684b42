/*
 * Holds a pair's intimacy figures; every field defaults to 0.
 */
package com.valsafen.network.business.entity.mine

data class CPBothSidesCPInfo(
    var daysOfLove: Int = 0,  //亲密天数
    var level: Int = 0,       //亲密等级
    var nextLevel: Int = 0,   //下次亲密等级
    var currentProgress: Int = 0  //当前亲密进度
)
