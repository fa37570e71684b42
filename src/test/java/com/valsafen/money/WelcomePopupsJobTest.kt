/*
 * Sets up a second account that goes live, then signs in a new user whose birthday is today and
 * starts the app from its launcher. The main screen's pop-ups are handled in turn: the
 * recommended-host dialog, which must name the live host, then the newbie bonus, whose top-up
 * leads to the wallet, then the birthday gift, which is claimed once. Afterwards the server is
 * asked directly: it must no longer offer the bonus popup, and it must refuse a second gift claim.
 */
package com.valsafen.money

import android.widget.TextView
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.main.view.MainActivity
import com.valsafen.mine.view.UserWalletActivity
import com.valsafen.money.MoneySteps.dialogView
import com.valsafen.money.MoneySteps.dialogs
import com.valsafen.money.MoneySteps.tapInDialog
import com.valsafen.widget.BirthdayGiftDialogFragment
import com.valsafen.widget.NewbieBonusDialogFragment
import com.valsafen.widget.RecommendAnchorDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The welcome pop-ups of the main screen: a live host recommended, the newbie bonus, the birthday gift. */
@RunWith(RobolectricTestRunner::class)
class WelcomePopupsJobTest {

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
    fun newUserIsOfferedAHostTheBonusAndTheBirthdayGift() {
        // This account exists only on the server; it opens a live room so the app has a live host
        // to recommend.
        val (_, quin) = MoneySteps.account("Quin", "5551201")
        MoneySteps.post("api/chat/live/createLiveRoom", """{"title":"Quin live","type":1}""", quin)
        // Today's month and day in 1995 make today the user's birthday, which the gift steps below
        // rely on.
        val (_, token) = MoneySteps.signedIn("Pia", "5551202", LocalDate.now().withYear(1995).toString())
        val host = AppHost()
        host.launchLauncher()
        // The launch from the launcher is given up to 30 seconds to reach the main screen.
        host.waitFor(MainActivity::class.java, 30_000)
        // Both dialogs must be up together before either is handled.
        assertTrue(host.describe(), host.runUntil { host.dialogs().any { it is RecommendAnchorDialogFragment } && host.dialogs().any { it is NewbieBonusDialogFragment } })
        val recommended = host.dialogs().first { it is RecommendAnchorDialogFragment }
        // The recommendation's own window is searched for any TextView that shows the live host's
        // name.
        assertTrue(MoneySteps.views(recommended.dialog!!.window!!.decorView, TextView::class.java).any { it.text == "Quin" })
        recommended.dismiss()
        // With the recommendation gone, this tap lands in the bonus dialog, whose top-up button
        // opens the wallet.
        host.tapInDialog(R.id.btn_top_up)
        host.waitFor(UserWalletActivity::class.java)
        host.current!!.finish()
        host.waitFor(MainActivity::class.java)
        // Asked again the same day, the bonus does not show twice.
        assertFalse(MoneySteps.get("api/user/newBieBonus/check", token)["data"].asJsonObject["showPopup"].asBoolean)

        host.tap(R.id.main_iv_birthday)
        host.tapInDialog(R.id.btn_claim)
        // Once the claim is done the claim button turns disabled, while the gift dialog stays
        // open.
        assertTrue(host.describe(), host.runUntil { host.dialogView(R.id.btn_claim)?.isEnabled == false })
        assertTrue(host.dialogs().any { it is BirthdayGiftDialogFragment })
        val frames = MoneySteps.post("api/user/userProp/myPropPage", """{"classifyId":1,"page":1,"size":15}""", token)["data"].asJsonObject["records"].asJsonArray
        assertEquals("Rose frame", frames[0].asJsonObject["name"].asString)
        val again = MoneySteps.get("api/user/birthdayGift/claim", token)
        // A retCode of 400 is what the server answers to a second claim by the same user.
        assertEquals(400, again["retCode"].asInt)
    }
}
