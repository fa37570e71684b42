/*
 * Immutable operator uid and status, with value-based equality and copy from data class.
 */
package com.valsafen.im.service.event

data class CancelEvent(

    val operateUid: Int,
    val status: Int
)
