/*
 * Holds two separate, mutable lists of duration options.
 */
package com.valsafen.network.business.entity.chatroom

data class PkInviteTIme(
    var pkDurationList : MutableList<PkInviteTimeInfo>,
    var teamPkDurationList : MutableList<PkInviteTimeInfo>
)
