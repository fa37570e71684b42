package com.valsafen.im.service.event.mic

/**
 * The host or the user cancelled a mic link invitation.
 */
class HostCancelLianMaiEvent : BaseMicEvent()
