/*
 * Data record pairing a uid with a needCall flag.
 */
package com.valsafen.liveroom.entity.event

data class FinishLianMaiEvent(val uid : Int,val needCall : Boolean) {
}
