/*
 * Hosts three team PK member slots and routes room-member callbacks to them by roomId. The routing
 * table pkItemViews is built only by bindMembers, so callers must bind a list before room-specific
 * events can reach any slot. onStatusChanged and onRefresh broadcast to each mapped slot. member1
 * alone receives startStream and onMemberUpdated, independent of that table.
 */
package com.valsafen.liveroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.liveroom.binding.LiveLayoutTeampkMember3Binding
import com.valsafen.network.business.entity.liveroom.TeamMemberInfo
import app.user.UserSession

class TeamPK3MemberLayout : FrameLayout, RoomMemberListener {

    /**
     * Inflated during construction by inflateBinding.
     */
    lateinit var viewBinding: LiveLayoutTeampkMember3Binding

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        viewBinding = LiveLayoutTeampkMember3Binding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Replaced only by a non-empty list passed to bindMembers.
     */
    var listMembers: List<TeamMemberInfo>? = null
    /**
     * Keyed by roomId and only ever added to here. A roomId seen in an earlier bind still points
     * at its old slot, and a repeated roomId ends up on the last slot that claimed it.
     */
    private val pkItemViews = hashMapOf<Int, TeamPkItemView>()

    override fun onStatusChanged(show: Boolean) {
        pkItemViews.forEach {
            it.value.onStatusChanged(show)
        }
    }

    override fun onRefresh() {
        pkItemViews.forEach {
            it.value.onRefresh()
        }
    }

    /**
     * A roomId with no recorded slot is silently dropped.
     */
    override fun onCountChanged(roomId: Int, value: Int) {
        pkItemViews[roomId]?.onCountChanged(roomId, value)
    }

    override fun onMuteChanged(roomId: Int, isPKing: Boolean) {
        pkItemViews[roomId]?.onMuteChanged(roomId, isPKing)
    }

    override fun onRoleChanged(roomId: Int) {
        pkItemViews[roomId]?.onRoleChanged(roomId)
    }

    /**
     * Every slot except the caller's own room gets onRoleChanged. The caller's own slot gets it
     * only when stopMyRoom is true: for rooms 5, 6 and 7 with myRoomId 6 and stopMyRoom false,
     * only 5 and 7 update.
     */
    override fun onSpeakingChanged(myRoomId: Int, stopMyRoom: Boolean) {
        pkItemViews.forEach { (roomId, view) ->
            if (myRoomId == roomId) {
                if (stopMyRoom) {
                    view.onRoleChanged(roomId)
                }
            } else {
                view.onRoleChanged(roomId)
            }
        }
    }

    /**
     * Always goes to member1; teamId does not select a slot.
     */
    override fun onMemberUpdated(teamId: Int, isCaptain: Boolean, isPKing: Boolean, pkMemberValue: Int, uId: TeamMemberInfo?) {
        viewBinding.member1.onMemberUpdated(teamId, isCaptain, isPKing, pkMemberValue, uId)
    }

    /**
     * Stream binding always lands on member1.
     */
    fun startStream(roomId: String, streamId: String?, isHost: Boolean, memberInfo: TeamMemberInfo?, camera: Int, avatar: String, multiBackground: String) {
        viewBinding.member1.bindStream(roomId, streamId, isHost, memberInfo, camera, avatar, multiBackground)
    }

    fun bindMembers(roomId: Int, isHost: Boolean, isPKing: Boolean, teamId: Int, list: List<TeamMemberInfo>?) {
        // A null or empty list leaves listMembers and the slot map untouched.
        if (list != null && list.isNotEmpty()) {
            listMembers = list
            list.forEachIndexed { index, info ->
                if (index == 0) {
                    pkItemViews[info.roomId] = viewBinding.member1
                    viewBinding.member1.teamId = teamId
                    onMemberUpdated(teamId, info.boolCaptain, isPKing, info.pkNum, info)
                }
                // member1 gets full member info only when the first entry is not the session user.
                // A missing session user compares as null.
                if (index == 0 && info.uid != UserSession.getUserInfo()?.uid) {
                    viewBinding.member1.bindMemberInfo(isHost, isPKing, teamId, info)
                }
                if (index == 1) {
                    pkItemViews[info.roomId] = viewBinding.member2
                    viewBinding.member2.bindMemberInfo(isHost, isPKing, teamId, info)
                }
                // A fourth or later entry has no slot and is skipped.
                if (index == 2) {
                    pkItemViews[info.roomId] = viewBinding.member3
                    viewBinding.member3.bindMemberInfo(isHost, isPKing, teamId, info)
                }
            }
        }
    }

}
