/*
 * Carries a post's status, content and cover. eventType stays null unless given.
 */
package com.valsafen.network.business.entity.dynamic

data class DynamicPostEvent(
    var status: Int,
    var content: String,
    var cover: String,
    var eventType: Int? = null) {
}
