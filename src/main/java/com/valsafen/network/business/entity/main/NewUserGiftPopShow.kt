package com.valsafen.network.business.entity.main

/**
 * 新手专属礼包弹框
 */
data class NewUserGiftPopShow(
        var showPop: Boolean
)
