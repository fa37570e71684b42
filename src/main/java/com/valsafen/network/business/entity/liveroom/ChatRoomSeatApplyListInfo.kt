/*
 * Plain data holder for one seat application entry: applicant identity, requested seat, stream id,
 * labels and optional mystery-man info.
 */
package com.valsafen.network.business.entity.liveroom

import com.valsafen.common.model.MysteryManSimpleInfo

data class ChatRoomSeatApplyListInfo(
     var uid: Int = 0,
     var nickName: String,
     var avatar: String,
     var gender: Int = 0,
     var seatNum: Int = 0,
     var streamId: String,
     var labels: MutableList<String>,
     var mysteryManSimpleInfo: MysteryManSimpleInfo? = null
)
