package com.valsafen.im.service.event.mic

/**
 * A user refused the host's mic link invitation.
 */
class UserRefuseLianMaiEvent : BaseMicEvent()
