/*
 * Wraps one Boolean, showInfo, declared var so it stays writable after construction.
 */
package com.valsafen.liveroom.entity.event

data class JudgePwdStatusEvent(var showInfo: Boolean)
