/*
 * Callbacks for room member events: a list refresh, member counts, mute, role, speaking,
 * per-member state updates, and whether the room is over.
 */
package com.valsafen.liveroom.widget;

import com.valsafen.network.business.entity.liveroom.TeamMemberInfo;

public interface RoomMemberListener {
    void onRefresh();

    void onCountChanged(int count, int onlineNo);

    void onMuteChanged(int memberId, boolean isMute);

    void onRoleChanged(int role);

    void onSpeakingChanged(int memberId, boolean speaking);

    void onMemberUpdated(int memberId, boolean isSpeaking, boolean isMic, int online, TeamMemberInfo result);

    void onStatusChanged(boolean isOver);
}
