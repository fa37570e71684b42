/*
 * Field-less, non-data class, so instances carry no payload and compare by identity.
 */
package com.valsafen.liveroom.entity

class UpdateRoomInfoEvent
