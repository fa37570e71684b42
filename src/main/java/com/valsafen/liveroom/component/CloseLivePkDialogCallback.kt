/*
 * Turns the buttons of the close-room dialog shown during a PK or mic session into room actions.
 * The integer dialog type, fixed at construction, decides which layer or view-model call each
 * button makes. Only onFinishMic dismisses the dialog afterwards; the other callbacks leave it
 * open.
 */
package com.valsafen.liveroom.component

import com.valsafen.liveroom.dialog.CloseLiveRoomInPkDialogFragment
import com.valsafen.liveroom.entity.event.FinishLianMaiEvent
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import org.greenrobot.eventbus.EventBus
class CloseLivePkDialogCallback(
    private val dialogType: Int,
    private val layer: LiveRoomFunctionLayer,
    private val dialog: CloseLiveRoomInPkDialogFragment
) : CloseLiveRoomInPkDialogFragment.ActionListener {

    override fun onCloseMic() {
        layer.minimizeRoom(false)
    }

    /**
     * Types 2 and 4 end the room by its id alone, type 3 closes it through the layer with no
     * view-model call, and any other type does nothing.
     */
    override fun onExitLiveRoom() {
        when (dialogType) {
            1 -> {
                val viewModel = layer.liveRoomViewModel
                val liveId = layer.liveRoomFragment.roomId
                val pkInfo = layer.liveRoomFragment.pkUserInfo
                // Third argument is -1 outside a team PK, -2 while a PK result is showing, else
                // 0; missing PK info sends anchor uid 0.
                viewModel.finishLive(liveId, pkInfo?.anchorUid ?: 0,
                    if (!layer.liveRoomFragment.isTeamPkStarted()) {
                        -1
                    } else if (LiveRoomCacheInfo.pkResultShowing) {
                        -2
                    } else {
                        0
                    })
            }
            2 -> {
                layer.liveRoomViewModel.finishLive(layer.liveRoomFragment.roomId)
            }
            3 -> {
                layer.finishRoomAsClosed()
            }
            4 -> {
                layer.liveRoomViewModel.finishLive(layer.liveRoomFragment.roomId)
            }
        }
    }

    override fun onZoomRoom() {
        // Only dialog type 3 minimizes the room here; every other type ignores this button.
        if (dialogType == 3) {
            layer.minimizeRoom(false)
        }
    }

    override fun onFinishMic() {
        // The dialog is dismissed after this branch whatever the type, even when no branch
        // matches.
        when (dialogType) {
            1 -> {
                layer.finishPkSession()
            }
            2 -> {
                // In a room of type 3, the party view model closes all mics instead.
                if (layer.liveRoomFragment.roomType == 3) {
                    layer.partyLiveViewModel.partyCloseAllMai(layer.liveRoomFragment.roomId)
                } else {
                    layer.liveRoomViewModel.closeAllMai(layer.liveRoomFragment.roomId)
                }
            }
            3 -> {
                // The !! throws if the layer has no current user info when this button is pressed.
                EventBus.getDefault().post(FinishLianMaiEvent(layer.mineUserInfo!!.uid, true))
            }
            4 -> {
                layer.finishTeamPk()
            }
        }
        dialog.dismissAllowingStateLoss()
    }
}
