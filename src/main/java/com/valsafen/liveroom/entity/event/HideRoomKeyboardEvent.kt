/*
 * Carries no data, so only the event's type tells receivers anything.
 */
package com.valsafen.liveroom.entity.event

class HideRoomKeyboardEvent {

}
