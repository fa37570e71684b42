/*
 * Opens call screens and builds the call tab fragment through ARouter path strings, passing
 * arguments as named extras. startCallWithParams first sends a local stop-live-service broadcast
 * and then navigates, so the stop request goes out before the call screen is asked for. The other
 * methods navigate straight away without that broadcast.
 */
package app.route

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.common.utils.DeviceInfo

object CallRouter {

    fun startCallWithParams(
        myInfo: Parcelable?,
        targetUserInfo: Parcelable,
        imInitiator: Boolean,
        status: Int,
        pickupInfo: Parcelable? = null,
        myStreamId: String? = null
    ) {
        // Stop the running live service before opening the call screen
        val mobLocalBroadcast =
            LocalBroadcastManager.getInstance(DeviceInfo.application)
        // exitRoom is always true here, unlike LiveRouter.openLiveRoom where it depends on
        // reEnter.
        val intent1 = Intent()
        intent1.action = "action.stop.live.service"
        intent1.putExtra("exitRoom", true)
        mobLocalBroadcast.sendBroadcast(intent1)
        // pickupInfo and myStreamId default to null and are still put under their keys.
        ARouter.getInstance().build("/call/CallActivity")
            .withParcelable("roomInfo", myInfo)
            .withParcelable("targetUserInfo", targetUserInfo)
            .withInt("args_status", status)
            .withParcelable("pickupInfo", pickupInfo)
            .withString("myStreamId", myStreamId)
            .withBoolean("imInitiator", imInitiator)
            .navigation()
    }

    fun getCallTabFragment(): Fragment {
        // The cast throws if navigation returns null or anything other than a Fragment.
        return ARouter.getInstance().build("/call/CallTabFragment").navigation() as Fragment
    }

    fun openCallActivity() {
        ARouter.getInstance().build("/call/CallActivity").navigation()
    }

    fun openCallResult(oid: Int) {
        ARouter.getInstance().build("/call/CallResultActivity")
            .withInt("oid", oid)
            .navigation()
    }

}
