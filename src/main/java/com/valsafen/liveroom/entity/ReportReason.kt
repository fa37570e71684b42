/*
 * Pairs a report type and its text with a mutable checked flag.
 */
package com.valsafen.liveroom.entity

data class ReportReason(val type: Int,
                        val content: String,
                        var checked: Boolean)
