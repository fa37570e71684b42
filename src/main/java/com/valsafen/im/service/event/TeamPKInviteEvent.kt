/*
 * Wraps one TeamPKUserInfo for delivery as an invite event.
 */
package com.valsafen.im.service.event

import com.valsafen.im.service.model.TeamPKUserInfo

class TeamPKInviteEvent {
    /**
     * Stays null until assigned, so readers must handle a missing value.
     */
    var userInfo: TeamPKUserInfo? = null
}
