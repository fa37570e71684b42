/*
 * Marker event with only the inherited room, user and category fields.
 */
package com.valsafen.im.service.event.mic

class FinishAllMicEvent:BaseMicEvent()
