/*
 * Builds the call module's tab fragments and opens its activities through ARouter paths, passing
 * arguments as named extras. The object holds no state, and every method builds a new postcard.
 * startCall is the only method with an extra step: it may send a local broadcast before opening
 * the call screen.
 */
package app.nav

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valsafen.common.utils.AppInfo
import com.alibaba.android.arouter.launcher.ARouter
import app.user.PlayerHolder

/**
 * 通话模块路由
 */
object CallRouter {

    /**
     * Casts the navigation result, so this throws if the route yields null or something that is
     * not a Fragment; getPartyTabFragment does the same.
     */
    fun getCallTabFragment(): Fragment {
        return ARouter.getInstance()
            .build( "/call/CallTabFragment")
            .navigation() as Fragment
    }


    fun getPartyTabFragment(): Fragment {
        return ARouter.getInstance()
            .build( "/call/PartyTabFragment")
            .navigation() as Fragment
    }

    /**
     * Opens the same call screen as startCall but with no extras.
     */
    fun openCallActivity() {
        ARouter.getInstance().build("/call/CallActivity").navigation()
    }


    /**
     * 打开通话
     */
    fun startCall(roomInfo:  Parcelable?,
                          targetUserInfo: Parcelable,
                          imInitiator: Boolean,
                          status : Int,
                          pickupInfo:  Parcelable?=null,
                          myStreamId:String?=null) {

        // When PlayerHolder reports not enabled, a local broadcast with action
        // action.stop.live.service and exitRoom set to true is sent first, before the call screen
        // is requested.
        if (!PlayerHolder.getInstance().isEnabled){
            LocalBroadcastManager.getInstance(AppInfo.application).run {

                sendBroadcast(Intent().apply {
                    this.action="action.stop.live.service"
                    putExtra("exitRoom",true)
                })
            }
        }
        // Nullable roomInfo, pickupInfo and myStreamId are put as null extras, and status travels
        // under the key args_status.
        ARouter.getInstance()
            .build("/call/CallActivity")
            .withParcelable("roomInfo",
                roomInfo
            )
            .withParcelable("targetUserInfo",
                targetUserInfo
            )
            .withInt("args_status",
                status
            )
            .withParcelable("pickupInfo",
                pickupInfo
            )
            .withString("myStreamId",
                myStreamId
            )
            .withBoolean("imInitiator",
                imInitiator
            )
            .navigation()
    }

    /**
     * 打开通话结果页面
     */
    fun openCallResult(oid: Int) {
        ARouter.getInstance()
            .build("/call/CallResultActivity")
            .withInt("oid", oid)
            .navigation()
    }


    /**
     * 打开通话国家主播
     */
    fun openPartyCountryHost(countryName: String, countrySid: Int) {
        ARouter.getInstance()
            .build("/call/PartyCountryHostActivity")
            .withString("countryName", countryName)
            .withInt("countrySid", countrySid)
            .navigation()
    }


}
