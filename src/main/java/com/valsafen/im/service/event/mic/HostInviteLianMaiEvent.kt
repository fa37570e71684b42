/*
 * Mic event adding an id and an int superManager flag.
 */
package com.valsafen.im.service.event.mic

class HostInviteLianMaiEvent : BaseMicEvent() {
    var id = 0
    var superManager: Int = 0//是否是超管
}
