package com.valsafen.liveroom.component

import com.valsafen.liveroom.dialog.CloseLiveRoomInPkDialogFragment
import com.valsafen.liveroom.entity.event.FinishLianMaiEvent
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import org.greenrobot.eventbus.EventBus
/**
 * dialogType picks each action's behaviour; outside 1 to 4, only closing the mic and the final
 * dismiss do anything.
 */
class CloseLivePkDialogCallback(
    private val dialogType: Int,
    private val layer: LiveRoomFunctionLayer,
    private val dialog: CloseLiveRoomInPkDialogFragment
) : CloseLiveRoomInPkDialogFragment.ActionListener {

    override fun onCloseMic() {
        layer.invokeMinimizeRoom(false)
    }

    override fun onExitLiveRoom() {
        when (dialogType) {
            1 -> {
                val viewModel = layer.liveRoomViewModel
                val liveId = layer.liveRoomFragment.s1()
                val pkInfo = layer.liveRoomFragment.p1()
                // Third argument is -1 when r2() is false, -2 while a PK result is showing, else
                // 0; missing PK info sends anchor uid 0.
                viewModel.finishLive(liveId, pkInfo?.anchorUid ?: 0,
                    if (!layer.liveRoomFragment.r2()) {
                        -1
                    } else if (LiveRoomCacheInfo.pkResultShowing) {
                        -2
                    } else {
                        0
                    })
            }
            2 -> {
                layer.liveRoomViewModel.finishLive(layer.liveRoomFragment.s1())
            }
            3 -> {
                layer.invokeFinishRoomAsClosed()
            }
            4 -> {
                layer.liveRoomViewModel.finishLive(layer.liveRoomFragment.s1())
            }
        }
    }

    override fun onZoomRoom() {
        // Only type 3 minimizes on zoom; other types ignore it.
        if (dialogType == 3) {
            layer.invokeMinimizeRoom(false)
        }
    }

    override fun onFinishMic() {
        when (dialogType) {
            1 -> {
                layer.invokeFinishPkSession()
            }
            2 -> {
                // When e1() is 3, the party view model closes all mics instead.
                if (layer.liveRoomFragment.e1() == 3) {
                    layer.invokeGetPartyLiveViewModel().partyCloseAllMai(layer.liveRoomFragment.s1())
                } else {
                    layer.liveRoomViewModel.closeAllMai(layer.liveRoomFragment.s1())
                }
            }
            3 -> {
                EventBus.getDefault().post(FinishLianMaiEvent(layer.mineUserInfo!!.uid, true))
            }
            4 -> {
                layer.invokeFinishTeamPk()
            }
        }
        // Dismissed after every type, unknown ones included.
        dialog.dismissAllowingStateLoss()
    }
}
