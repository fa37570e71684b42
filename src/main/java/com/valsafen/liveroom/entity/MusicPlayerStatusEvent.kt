/*
 * Wraps a single integer player status, and data-class equality compares only that value.
 */
package com.valsafen.liveroom.entity

data class MusicPlayerStatusEvent(val status: Int)
