/*
 * Holds publishing settings as plain values with content-based equality.
 */
package com.valsafen.network.business.entity.message

/**
 * Only the last two lists may be null.
 */
data class PublishConfig (
    val expenses:String,
    val dateRange:Int,
    val effectiveHours:Int,
    val dates:MutableList<String>,
    val rules:MutableList<String>,
    val optionalDatesList:MutableList<DayConfig>?,
    val announcementTypeList:List<AnnouncementTypeConfig>?
        )
