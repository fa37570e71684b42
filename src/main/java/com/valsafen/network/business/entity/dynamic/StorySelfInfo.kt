package com.valsafen.network.business.entity.dynamic

/**
 * 是否存在自己的STORY
 */
data class StorySelfInfo(
    var existStory:Boolean = false,
    var haveSeen :Boolean = false
)
