/*
 * Open base class that gives subclasses a mutable messageId, starting at 0.
 */
package com.valsafen.im.service.event

open class BaseEvent {
    var messageId = 0
}
