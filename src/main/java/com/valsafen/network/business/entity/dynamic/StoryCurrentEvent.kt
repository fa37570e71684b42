package com.valsafen.network.business.entity.dynamic

/**
 * 当前STORY事件
 */
class StoryCurrentEvent
