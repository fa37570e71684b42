/*
 * Opens the live-room screens through ARouter. openLiveRoom drops rapid repeat taps via
 * ClickUtils.isFastClick, then sends a local stop-live-service broadcast before navigating;
 * openLiveFinish navigates directly without any broadcast or click check.
 */
package app.route

import android.content.Intent
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.model.HostForbidEvent
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.DeviceInfo

object LiveRouter {

    fun openLiveFinish(
        roomId: Int,
        livedata: Parcelable,
        isViolation: Boolean,
        violationContent: String?,
        event: HostForbidEvent?
    ) {
        // event goes in as a Serializable and, like violationContent, may be null.
        ARouter.getInstance().build("/liveroom/HostLiveFinishActivity")
            .withInt("roomId", roomId)
            .withParcelable("livedata", livedata)
            .withSerializable("hostForbid", event)
            .withString("violationContent", violationContent)
            .withBoolean("isViolation", isViolation)
            .navigation()
    }

    fun openLiveRoom(roomParams: EnterRoomParams, roomJson: String? = null) {
        // Returning here skips both the broadcast and the navigation, so a rejected fast click has
        // no effect at all.
        if (ClickUtils.isFastClick()) {
            return
        }
        // Stop the running live service; it only leaves the room when this is not a re-entry
        val mobLocalBroadcast =
            LocalBroadcastManager.getInstance(DeviceInfo.application)
        val intent = Intent()
        intent.action = "action.stop.live.service"
        intent.putExtra("exitRoom", if (!roomParams.reEnter) true else false)
        mobLocalBroadcast.sendBroadcast(intent)
        // roomJson defaults to null and is passed even then, next to roomParams.
        ARouter.getInstance().build("/liveroom/LiveRoomActivity")
            .withString("roomJson", roomJson)
            .withParcelable("roomParams", roomParams)
            .navigation()
    }

}
