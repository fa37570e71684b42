package com.valsafen.money

import android.widget.TextView
import app.mine.adapter.MineTabAdapter
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.money.MoneySteps.dialogView
import com.valsafen.money.MoneySteps.dialogs
import com.valsafen.money.MoneySteps.openMeTab
import com.valsafen.money.MoneySteps.tapInDialog
import com.valsafen.money.MoneySteps.tapItem
import com.valsafen.widget.SigninDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The daily sign-in from the Me tab gives the day's prop, once a day. */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {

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
    fun signingInGivesTheDaysPropOnceADay() {
        val (_, token) = MoneySteps.signedIn("Hana", "5550401")
        val host = AppHost()
        host.openMeTab()
        host.tapItem(MineTabAdapter::class.java, 7)
        host.tapInDialog(R.id.sign_button)
        // The reward text is read from the latest showing dialog that has the view; while the view
        // is missing the check gives null and polling goes on.
        assertTrue(host.describe(), host.runUntil { (host.dialogView(R.id.widget_tv_reward_name1) as? TextView)?.text == "Star bubble X1" })
        val bag = MoneySteps.post("api/user/userProp/myPropPage", """{"classifyId":4,"page":1,"size":15}""", token)
        // Only the first record of the bag's first page is checked.
        assertEquals("Star bubble", bag["data"].asJsonObject["records"].asJsonArray[0].asJsonObject["name"].asString)

        // Asked again the same day, the dialog offers no second sign-in.
        host.dialogs().forEach { it.dismiss() }
        host.tapItem(MineTabAdapter::class.java, 7)
        assertTrue(host.runUntil { host.dialogs().any { it is SigninDialogFragment } })
        // The !! fails the test if the reopened dialog has no sign button.
        assertFalse(host.dialogView(R.id.sign_button)!!.isEnabled)
    }
}
