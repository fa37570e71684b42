/*
 * An event that names only the bomb type being stopped; unlike the message event, it is not
 * Parcelable.
 */
package com.valsafen.im.service.model

import com.valsafen.im.service.event.BaseEvent

data class LiveRoomBoomStopEvent(
    val bombType: String,
) : BaseEvent()
