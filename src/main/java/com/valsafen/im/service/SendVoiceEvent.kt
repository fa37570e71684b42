/*
 * Event holding one target uid as a mutable String.
 */
package com.valsafen.im.service

data class SendVoiceEvent(var targetUid: String)
