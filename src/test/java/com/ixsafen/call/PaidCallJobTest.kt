/*
 * Follows a paid call from Ann's account to Hana's. The fee dialog on the call tab shows Hana's
 * price per minute and Ann's balance, and with a balance of 0 the start button opens the recharge
 * dialog. Once diamonds and permissions are granted, the same button opens CallActivity. Hana's
 * pickUp is posted over the API with the oid read from the activity's intent. The test then mutes,
 * floats the window and hangs up, and checks the result screen and the reduced balance.
 */
package com.ixsafen.call

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.call.service.CallFrontService
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.message.Accounts.launchSignedIn
import com.valsafen.message.Accounts.register
import com.valsafen.mine.view.UserDetailsActivity
import com.valsafen.network.business.entity.call.CreateCallInfo
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import android.app.NotificationManager
import android.view.WindowManager
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import stubs.api.ApiServer

import com.ixsafen.call.CallSteps.dialog
import com.ixsafen.call.CallSteps.dialogView
import com.ixsafen.call.CallSteps.host
import com.ixsafen.call.CallSteps.openCallTab
import com.ixsafen.call.CallSteps.openFeeDialog
import com.ixsafen.call.CallSteps.post
import com.ixsafen.call.CallSteps.texts
import com.ixsafen.call.CallSteps.userList

/** A paid call from the call tab (price, balance, recharge), the call screen and its summary. */
@RunWith(RobolectricTestRunner::class)
class PaidCallJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            AppHost.startServers()
        }

        @AfterClass
        @JvmStatic
        fun stop() = AppHost.stopServers()
    }

    @Test
    fun paidCallFromTheCallTab() {
        val hana = host("5550301", "Hana", level = 3)
        val me = register("5550302", "Ann")
        val app = launchSignedIn(me)
        app.openCallTab()
        assertTrue(app.describe(), app.runUntil { "Hana" in app.texts() })

        // The price a minute and the balance; with too little the recharge dialog opens.
        var fee = app.openFeeDialog()
        // A new account shows a balance of 0 next to the 60/MIN price.
        assertTrue(texts(fee).toString(), texts(fee).containsAll(listOf("Hana", "60/MIN", "0")))
        fee.findViewById<View>(R.id.call_tv_fee_dialog_start).performClick()
        assertTrue(app.describe(), app.runUntil { app.dialog("RechargeDialog") != null })
        // Both dialogs are dismissed so that openFeeDialog shows a fresh fee dialog.
        app.dialog("RechargeDialog")!!.dismiss()
        app.dialog("feeDialog")!!.dismiss()

        // With 500 diamonds the balance covers at least one minute at 60.
        ApiServer.setDiamonds(me.getInt("uid"), 500)
        // Camera and microphone permissions are granted first so that the call starts without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        fee = app.openFeeDialog()
        // The balance is polled because the dialog may show before the new balance has loaded.
        assertTrue(texts(fee).toString(), app.runUntil { "500" in texts(fee) })
        fee.findViewById<View>(R.id.call_tv_fee_dialog_start).performClick()
        val call = app.waitFor(CallActivity::class.java)
        // This is the outgoing screen's calling text, spelled as the app spells it.
        assertTrue(app.describe(), app.runUntil { "Call callinig" in app.texts() })
        // The ongoing call's notification (CallFrontService).
        val phone = RuntimeEnvironment.getApplication()
        // This polls until the notification manager holds any notification at all, which
        // CallFrontService posts while the call runs.
        assertTrue(app.runUntil { shadowOf(phone.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() })

        // Hana answers on her phone; the call runs, the microphone mutes, the window floats.
        val oid = call.intent.getParcelableExtra<CreateCallInfo>("roomInfo")!!.oid
        hana.post("api/chat/call/pickUp", """{"oid":$oid,"streamId":"hana-stream"}""")
        assertTrue(app.describe(), app.runUntil { call.findViewById<View>(R.id.call_ll_line_items).isShown })
        app.tap(R.id.call_tv_line_mute_voice)
        // After the mute tap, the button's text reads Call audio open.
        assertTrue(app.runUntil { "Call audio open" in app.texts() })
        // Overlay permission is granted first so that the zoom tap can show the floating window.
        ShadowSettings.setCanDrawOverlays(true)
        app.tap(R.id.call_iv_line_zoom)
        // The floating window (CallFloatService) over the other apps.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(phone.getSystemService(WindowManager::class.java))
        // This passes once any view the window manager holds is laid out as an application
        // overlay.
        assertTrue(app.runUntil { windows.views.any { (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY } })
        app.tap(R.id.call_iv_line_hangup)

        // The summary: seconds talked, and one started minute paid.
        app.waitFor(CallResultActivity::class.java)
        // The result screen shows the diamonds label and 60, the price of the one started minute.
        assertTrue(app.describe(), app.runUntil { "Call diamonds" in app.texts() && "60" in app.texts() })
        app.tap(R.id.call_tv_result_confirm)
        // One second of app time lets the result screen close and the balance settle before the
        // dialog opens again.
        app.runUntil(1_000)
        fee = app.openFeeDialog()
        // One started minute at 60 leaves 500 - 60 = 440.
        assertTrue(texts(fee).toString(), "440" in texts(fee))
    }
}
