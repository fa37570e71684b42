/*
 * A BaseEvent carrying only a room id, which data-class equality compares.
 */
package com.valsafen.liveroom.entity

import com.valsafen.im.service.event.BaseEvent

data class RoomChangeEvent(val roomId: Int) : BaseEvent()
