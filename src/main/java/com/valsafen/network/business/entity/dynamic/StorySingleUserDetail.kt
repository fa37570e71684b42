/*
 * Pairs one user's info with an optional story list and two false-default flags.
 */
package com.valsafen.network.business.entity.dynamic

data class StorySingleUserDetail(
    var personInfo: StoryUserListInfo,
    var storyList: List<StoryInfo>? = null,
    var dynamicAdmin: Boolean = false,
    var myself: Boolean = false,
)
