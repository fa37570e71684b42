/*
 * Immutable value holding a nullable stream id, room and user ids, and an exit flag.
 */
package com.valsafen.common.model

data class FloatCloseEvent(val streamId:String?,val roomId:Int,val uid:Int,val exit:Boolean)
