package com.valsafen.network.business.entity.liveroom

/**
 * Each Min and Max pair bounds one quantity: packet count or total amount.
 */
data class RedPkgConfigInfo (
    var redNumMin: Int, // 红包的红包最小个数
    var redNumMax: Int, // 红包的红包最大个数
    var redAmountMin: Int, // 红包的红包总金额最小值
    var redAmountMax: Int, // 红包的红包总金额最大值
    var timeLimit: Int, // 红包的限制时间
    var floatValue: Int // 红包的手气值
)
