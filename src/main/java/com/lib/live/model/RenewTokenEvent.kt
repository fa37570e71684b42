/*
 * Event that names the room whose token is to be renewed.
 */
package com.lib.live.model

data class RenewTokenEvent(val roomId: String)
