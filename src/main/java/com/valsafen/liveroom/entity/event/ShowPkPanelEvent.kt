package com.valsafen.liveroom.entity.event

/**
 * 显示PK面板
 */
class ShowPkPanelEvent {
}
