/*
 * Exposes native functions to JavaScript running in a WebView. Each @JavascriptInterface method
 * first calls fromAppPage and does nothing, or returns an empty string, unless the context is a
 * WebViewActivity that reports an app page. getAppConfig packs the session token, device and app
 * data, locale and status bar height into one JSON string. The other methods open a browser, show
 * share or recharge dialogs, queue tracking events, route to the wallet or close the activity,
 * using the context passed in and the UserSession singleton.
 */
package com.valsafen.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import app.nav.MineRouter
import app.user.UserSession
import com.valsafen.common.utils.DeviceInfo
import com.valsafen.pay.dialog.RechargeDialog
import com.valsafen.share.ShareDialogFragment
import com.valsafen.track.TrackEventRecorder
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONException
import org.json.JSONObject
import locale.LocaleManager

class WebJsBridge(private val context: Context) {

    /** Only the app's own pages get answers; a page reached by a link to another site gets none. */
    private fun fromAppPage() = (context as? WebViewActivity)?.isAppPage() == true

    /**
     * Returns the user token and device/app information as a JSON string.
     */
    @JavascriptInterface
    fun getAppConfig(): String {
        // Same empty result as a JSON failure, so the page cannot tell a refused call from an
        // error.
        if (!fromAppPage()) return ""
        return try {
            val userInfo = UserSession.userInfo
            // A signed-out user yields an empty token rather than a missing key.
            val ticket = userInfo?.apiToken ?: ""
            val jsonObject = JSONObject()
            jsonObject.put("token", ticket)
            jsonObject.put("deviceId", DeviceInfo.getUuid())
            jsonObject.put("deviceType", "2")
            jsonObject.put("deviceBrand", DeviceInfo.getBrand())
            jsonObject.put("appOsVersion", DeviceInfo.getSystemVersion())
            jsonObject.put("appVersionCode", DeviceInfo.getVersionCode(context, DeviceInfo.getPackageName2()))
            jsonObject.put("appVersionName", DeviceInfo.getVersionName())
            jsonObject.put("appPackage", DeviceInfo.getPackageName2())
            jsonObject.put("channel", "google")
            jsonObject.put("language", LocaleManager.currentLocale.language)
            jsonObject.put("statusBarHeight", ImmersionBar.getStatusBarHeight(context))
            jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
    }

    @JavascriptInterface
    fun openWithBrowser(url: String?) {
        if (!fromAppPage()) return
        // Null or blank URLs are dropped before an Intent is built.
        if (url == null || url.isBlank()) return

        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        val uri = Uri.parse(url)
        intent.data = uri
        // A failed launch is ignored, and a context that is not an Activity launches nothing.
        try {
            (context as? Activity)?.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    @JavascriptInterface
    fun share(data: String?) {
        if (!fromAppPage()) return
        // The hard cast holds because fromAppPage only returned true for a WebViewActivity; null
        // data becomes an empty share path.
        val shareDialog = ShareDialogFragment.newInstance(targetId = 0, shareType = 3, router = "activity", sharePath = data ?: "")
        shareDialog.show((context as WebViewActivity).supportFragmentManager, "ShareDialogFragment")
    }

    @JavascriptInterface
    fun showPayRechargeDialog() {
        if (!fromAppPage()) return
        if (context is FragmentActivity) {
            RechargeDialog.newInstance("vip").show(context.supportFragmentManager, "h5_buy_vip")
        }
    }

    @JavascriptInterface
    fun vipPageTrack(eventID: String, operation: String) {
        if (!fromAppPage()) return
        val userInfo = UserSession.userInfo
        // Without a uid the event is still queued, with an empty user id.
        val userId: String = userInfo?.uid?.toString() ?: ""
        TrackEventRecorder.enqueue(userId, eventID, operation)
    }

    @JavascriptInterface
    fun jumpRechargeList() {
        if (!fromAppPage()) return
        MineRouter.navigateToUserWallet()
    }

    @JavascriptInterface
    fun webGoBack(step: Int) {
        // Ends the whole activity rather than stepping back through the page history.
        if (!fromAppPage()) return
        (context as? Activity)?.finish()
    }
}
