/*
 * Event payload wrapping a single RongCloud Message, with no other fields.
 */
package com.valsafen.im.service

import io.rong.imlib.model.Message

data class SendPrivateMsgIncrEvent(val message: Message)
