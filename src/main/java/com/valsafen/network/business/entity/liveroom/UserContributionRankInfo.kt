package com.valsafen.network.business.entity.liveroom

import androidx.annotation.Keep

// 用戶贡献榜单
@Keep
data class UserContributionRankInfo(
  var count: Int = 0,
  var diamondRankUrl: String,
  var topList: List<LiveRankListInfo>
)
