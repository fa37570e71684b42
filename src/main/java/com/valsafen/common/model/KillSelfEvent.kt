/*
 * Holds a fixed room id plus a leaveRoom flag that may change.
 */
package com.valsafen.common.model

data class KillSelfEvent(val roomId: Int, var leaveRoom: Boolean)
