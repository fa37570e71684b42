/*
 * Holds extra message data; atInfo stays null until it is set.
 */
package com.valsafen.liveroom.entity

//额外数据
class RoomMessageExtra {
    var atInfo: AtInfo? = null
}
