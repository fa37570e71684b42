/*
 * Groups user entries with an integer conditionTime that defaults to zero.
 */
package com.valsafen.network.business.entity.dynamic

data class StoryUserListBaseInfo(
    var conditionTime: Int = 0,
    var users: List<StoryUserListInfo>
)
