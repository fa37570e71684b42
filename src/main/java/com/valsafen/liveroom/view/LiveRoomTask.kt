package com.valsafen.liveroom.view

/**
 * Type of LiveRoomFragment's LiveRoomTask field; the fragment holds one but calls no members on it.
 */
interface LiveRoomTask
