package com.valsafen.liveroom.dialog

import com.valsafen.network.business.entity.liveroom.MicSeatInfo
import com.lib.live.LiveRoomManager2

/**
 * Switches the seat's stream type to 1 through the party or live view model,
 * depending on the live type, then updates the local publishing state.
 */
internal class MicSeatLinkAction(
    private val fragment: PersonalInfoDialogFragment,
    private val info: MicSeatInfo,
) : () -> Unit {
    override fun invoke() {
        // Live type 3 routes the request to the party view model; every other value goes to the
        // live view model.
        if (fragment.liveType == 3) {
            fragment.partyViewModel.changeStreamType(fragment.roomId, info.id, 1)
        } else {
            fragment.liveViewModel.changeStreamType(fragment.roomId, info.id, 1)
        }
        // Local link type and publishing are updated right after the request call, without reading
        // its result.
        info.linkType = 1
        LiveRoomManager2.instance.mutePublishVideo(false)
        LiveRoomManager2.instance.setFrontCamera(true)
    }
}
