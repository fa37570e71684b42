package com.valsafen.liveroom.entity

/**
 * 显示魔法表情输入面板
 */
class ShowInputEmojiPanelEvent
