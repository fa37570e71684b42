/*
 * Event holding a target uid as an Int, unlike SendVoiceEvent's String.
 */
package com.valsafen.im.service

data class UserDetailInfoEvent(var targetUid: Int)
