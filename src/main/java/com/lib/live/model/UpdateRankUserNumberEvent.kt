/*
 * Event value carrying a count together with an integer type code.
 */
package com.lib.live.model

data class UpdateRankUserNumberEvent(val num: Int, val type: Int)
