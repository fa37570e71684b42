/*
 * Holds one fans-list entry: the user's id, nickname, image URLs and text labels.
 */
package com.valsafen.network.business.entity.mine

/**
 * gender and intimacyNum default to 0 when a caller omits them.
 */
data class FansListInfo(
    val uid: Int,
    val nickName: String,
    val avatar: String,
    val nationPic: String,
    var charmTagUrl: String,
    var wealthTagUrl: String,
    var fansTagUrl: String,
    var labelList: List<String>,
    var gender: Int = 0,
    var intimacyNum: Int = 0
)
