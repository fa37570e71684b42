/*
 * Announcement data with a default for every field, so an instance can be built without arguments.
 * Its times are stored as Long values.
 */
package com.valsafen.network.business.entity.message

data class OfficialAnnouncementBean(
    var id: Int = 0,
    var title: String = "",
    var content: String = "",
    val skipUrl: String = "",
    val picUrl: String = "",
    val effectiveStartTime: Long = 0,
    val effectiveEndTime: Long = 0,
    val dateline: Long = 0,
    var imageType: Int = 0
)
