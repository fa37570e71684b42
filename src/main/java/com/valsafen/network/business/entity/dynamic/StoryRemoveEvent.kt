package com.valsafen.network.business.entity.dynamic

/**
 * 删除通知事件
 */
data class StoryRemoveEvent(var storyId:Int = 0)
