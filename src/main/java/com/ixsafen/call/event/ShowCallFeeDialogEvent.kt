/*
 * Carries one user id; CallTopUserView posts it on the default EventBus from its start icon's
 * click handler.
 */
package com.ixsafen.call.event

data class ShowCallFeeDialogEvent(
    val uid: Int
)
