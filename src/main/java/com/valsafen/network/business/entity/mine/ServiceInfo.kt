/*
 * Immutable data class holding eight contact properties, compared and copied by all of them.
 */
package com.valsafen.network.business.entity.mine

data class ServiceInfo(
    val uid: Int,
    val name: String,
    val avatar: String,
    val languageText: String,
    val onlineTime: String,
    val whatsApp: String,
    val type: Int,
    val telegram: String
)
