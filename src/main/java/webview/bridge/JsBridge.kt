/*
 * Exposes native functions to the page in a web view dialog through @JavascriptInterface methods.
 * They cover a JSON config with session, device, app and locale details, wallet navigation, a VPN
 * check, opening links externally, event tracking and closing the dialog. The dialog supplies the
 * context and status bar height, while the activity launches browser intents and reads the version
 * code.
 */
package webview.bridge

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.valsafen.common.utils.AppInfo
import com.valsafen.liveroom.dialog.WebViewDialogFragment
import com.valsafen.track.TrackEventRecorder
import com.gyf.immersionbar.ImmersionBar
import locale.LocaleManager
import app.nav.MineRouter
import network.NetworkChecker
import org.json.JSONException
import org.json.JSONObject
import app.user.UserSession

class JsBridge(context: WebViewDialogFragment, activity: FragmentActivity) {

    @JvmField
    val dialog: WebViewDialogFragment = context

    @JvmField
    var activity: FragmentActivity = activity

    @JavascriptInterface
    fun getAppConfig(): String {
        try {
            val json = JSONObject()
            // A missing session gives an empty token instead of leaving the key out, so the page
            // always sees a token field.
            val token = UserSession.getUserInfo()?.apiToken ?: ""
            json.put("token", token)
            json.put("deviceId", AppInfo.deviceUuid)
            json.put("deviceType", "2")
            json.put("deviceBrand", AppInfo.brand)
            json.put("appOsVersion", AppInfo.osVersion)
            json.put("appVersionCode", AppInfo.getVersionCode(activity, AppInfo.packageName2))
            json.put("appVersionName", AppInfo.versionName)
            json.put("appPackage", AppInfo.packageName2)
            json.put("channel", "google")
            //获取app语言，app语言
            var language = LocaleManager.currentLocale.language
            // Java's Locale reports Indonesian with the legacy code "in", so it is rewritten to
            // "id" for the page.
            if (language == "in") {
                language = "id"
            }
            json.put("language", language)
            json.put("statusBarHeight", ImmersionBar.getStatusBarHeight(dialog))
            json.put("country", LocaleManager.countryCode)
            return json.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // This is reached only when a put throws JSONException, and the page then receives an
        // empty string instead of JSON.
        return ""
    }

    @JavascriptInterface
    fun jumpRechargeList() {
        MineRouter.navigateToUserWallet()
    }

    @JavascriptInterface
    fun monitorVPN(): Boolean {
        // Returns false when the dialog is no longer attached and has no context.
        return dialog.context?.let { NetworkChecker.isVpnUsed(it) } ?: false
    }

    @JavascriptInterface
    fun openWithBrowser(url: String?) {
        if (url != null && url.isNotBlank()) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun vipPageTrack(eventID: String, operation: String) {
        // With no signed-in user, the event is queued with an empty uid.
        TrackEventRecorder.enqueue(UserSession.getUserInfo()?.uid?.toString() ?: "", eventID, operation)
    }

    @JavascriptInterface
    fun webGoBack(webType: Int) {
        // State loss is allowed, so dismissing does not throw after the host activity has saved
        // its state.
        dialog.dismissAllowingStateLoss()
    }
}
