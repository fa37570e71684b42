package com.valsafen.liveroom.component

/**
 * A gift effect waiting to play on the 1v1 PK screen: its SVGA file and the sound played with it.
 */
data class PKGift(val svgaPath: String, val soundPath: String?)
