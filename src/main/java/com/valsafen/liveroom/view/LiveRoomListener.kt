package com.valsafen.liveroom.view

/**
 * Type of LiveRoomFragment's LiveRoomListener field; the fragment holds one but calls no members on it.
 */
interface LiveRoomListener
