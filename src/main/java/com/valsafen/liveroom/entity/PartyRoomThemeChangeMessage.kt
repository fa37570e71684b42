/*
 * Room message built on BaseRoomMessage, where partyRoomMicType defaults to 0 and stays
 * reassignable after construction.
 */
package com.valsafen.liveroom.entity

data class PartyRoomThemeChangeMessage(val themeType: String, val roomId: String,var partyRoomMicType:Int = 0) :
    BaseRoomMessage()
