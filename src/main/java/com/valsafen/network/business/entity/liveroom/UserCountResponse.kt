/*
 * Pairs a user count with an optional top user list, null by default.
 */
package com.valsafen.network.business.entity.liveroom

import androidx.annotation.Keep
import com.valsafen.network.business.entity.User

@Keep
data class UserCountResponse(
  val userNum: Int,
  val topList: List<User>? = null
)
