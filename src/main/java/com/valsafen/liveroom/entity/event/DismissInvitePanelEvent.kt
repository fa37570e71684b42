/*
 * Data record carrying only a showLoading flag for the dismissal.
 */
package com.valsafen.liveroom.entity.event

data class DismissInvitePanelEvent(val showLoading : Boolean) {

}
