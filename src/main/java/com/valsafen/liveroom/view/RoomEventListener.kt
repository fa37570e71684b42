package com.valsafen.liveroom.view

/**
 * Type of LiveRoomFragment's RoomEventListener field; the fragment holds one but calls no members on it.
 */
interface RoomEventListener
