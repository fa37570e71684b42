package com.valsafen.network.business.entity.mine

/**
 * Mine Tab
 *
 */
class MineTabInfo (
    var id: Int = 0,
    var name: String? = null,
    var icon: Int = 0,
    var textColor : Int = 0
)
