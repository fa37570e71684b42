/*
 * Describes a panel entry; iconUrl is the only var, so it alone can be reassigned after creation.
 */
package com.valsafen.network.business.entity.game

data class MorePanelModel(
    val id: Int,
    var iconUrl: Int,
    val panelName: Int,
    val showRedPoint: Boolean
)
