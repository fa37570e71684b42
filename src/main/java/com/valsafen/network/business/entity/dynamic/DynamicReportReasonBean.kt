/*
 * Holds a report reason whose type and text are fixed but whose checked flag can change.
 */
package com.valsafen.network.business.entity.dynamic

data class DynamicReportReasonBean (
    val type :Int,
    val content : String,
    var checked: Boolean)
