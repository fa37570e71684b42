/*
 * Mic event adding a single integer status to the base fields.
 */
package com.valsafen.im.service.event.mic

class LianMaiSetEvent: BaseMicEvent() {
    var status = 0
}
