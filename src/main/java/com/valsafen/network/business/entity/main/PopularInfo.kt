/*
 * Models one entry of a multi-type list; getItemType gives the view type, decided only by status.
 */
package com.valsafen.network.business.entity.main

import com.chad.library.adapter.base.entity.MultiItemEntity

//1-房间，2-用户
const val TYPE_ROOM = 1
const val TYPE_USER = 2

class PopularInfo(
    val uid: Int,
    val nationPic: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val title: String? = null,
    val heatNum: Int? = null,
    val status: Int,
    val background: String? = null,
    val streamId: String? = null,
    val roomId: Int? = null,
    val roomType: Int = 0,
    val labelList: List<String>? = null,
    var labelIcon: String? = null,
    var label: String? = null,
) : MultiItemEntity {
    override fun getItemType(): Int {
        // Only status 2 maps to TYPE_ROOM; any other status, such as 0 or 1, falls through to
        // TYPE_USER.
        return if (status == 2) TYPE_ROOM else TYPE_USER
    }
}
