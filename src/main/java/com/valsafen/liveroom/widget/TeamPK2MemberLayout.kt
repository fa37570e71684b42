/*
 * Hosts two team PK member slots and passes room-member events on to them. bindMembers has to run
 * first, because it records in pkItemViews which slot serves which roomId. Per-room callbacks look
 * that map up and drop unknown rooms, while onStatusChanged and onRefresh reach every recorded
 * slot. Stream binding and member updates always go straight to the first slot, whatever the map
 * holds.
 */
package com.valsafen.liveroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.liveroom.binding.TeamPkMemberBinding
import com.valsafen.network.business.entity.liveroom.TeamMemberInfo
import app.user.UserSession

class TeamPK2MemberLayout : FrameLayout, RoomMemberListener {

    lateinit var viewBinding: TeamPkMemberBinding

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding(context)
    }

    /**
     * Holds the last non-empty list given to bindMembers; null or empty lists never replace it.
     */
    var listMembers: List<TeamMemberInfo>? = null
    /**
     * Maps roomId to slot and is filled only by bindMembers, never cleared here. Rooms from an
     * earlier bind keep their entries, and a duplicate roomId keeps the later slot.
     */
    private val pkItemViews = hashMapOf<Int, TeamPkItemView>()

    fun inflateBinding(context: Context) {
        viewBinding = TeamPkMemberBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Before any bindMembers call the map is empty, so this does nothing.
     */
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
     * Rooms without a recorded slot are ignored.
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
     * With slots for rooms 10 and 20 and myRoomId 10, only room 20 is refreshed when stopMyRoom is
     * false. Both rooms are refreshed when it is true.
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
     * Always targets the first slot, whatever teamId is passed.
     */
    override fun onMemberUpdated(teamId: Int, isCaptain: Boolean, isPKing: Boolean, pkMemberValue: Int, userId: TeamMemberInfo?) {
        viewBinding.liveFlPkMember1.onMemberUpdated(teamId, isCaptain, isPKing, pkMemberValue, userId)
    }

    fun startStream(roomId: String, streamId: String?, isHost: Boolean, memberInfo: TeamMemberInfo?, camera: Int, avatar: String, multiBackground: String) {
        viewBinding.liveFlPkMember1.bindStream(roomId, streamId, isHost, memberInfo, camera, avatar, multiBackground)
    }

    fun bindMembers(roomId: Int, isHost: Boolean, isPKing: Boolean, teamId: Int, list: List<TeamMemberInfo>?) {
        // Null or empty input changes nothing, including the map.
        if (list != null && list.isNotEmpty()) {
            listMembers = list
            list.forEachIndexed { index, info ->
                if (index == 0) {
                    pkItemViews[info.roomId] = viewBinding.liveFlPkMember1
                    viewBinding.liveFlPkMember1.teamId = teamId
                    onMemberUpdated(teamId, info.boolCaptain, isPKing, info.pkNum, info)
                }
                // The first member's info is bound only when its uid differs from the session
                // user's. If the session has no user info, it is compared against null.
                if (index == 0 && info.uid != UserSession.getUserInfo()?.uid) {
                    viewBinding.liveFlPkMember1.bindMemberInfo(isHost, isPKing, teamId, info)
                }
                // Entries after the second are not shown.
                if (index == 1) {
                    pkItemViews[info.roomId] = viewBinding.liveFlPkMember2
                    viewBinding.liveFlPkMember2.bindMemberInfo(isHost, isPKing, teamId, info)
                }
            }
        }
    }

}
