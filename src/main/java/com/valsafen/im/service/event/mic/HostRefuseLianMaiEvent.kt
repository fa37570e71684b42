package com.valsafen.im.service.event.mic

/**
 * The host refused a user's mic link request.
 */
class HostRefuseLianMaiEvent : BaseMicEvent()
