/*
 * Covers the help rows of the Me tab. On the feedback screen, submit starts disabled and a text of
 * only spaces is refused with a toast. A real text is then sent, ending in a success toast on the
 * main screen and a message kept by the server. A service contact added on the server must then be
 * listed, and its contact button must start an activity whose data is a link built from the
 * contact's number.
 */
package com.valsafen.settings

import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.main.view.MainActivity
import com.valsafen.mine.view.FeedbackActivity
import com.valsafen.mine.view.ServiceListActivity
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
import stubs.api.SettingsApi

/** The feedback form (blank text refused) and the customer-service contacts from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class SupportJobTest {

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
    fun feedbackIsSentAndTheServiceContactsOpenWhatsApp() {
        val uid = SettingsSteps.register("5550701", "Help1pass", "Omar")
        // The contact is added before sign-in so the service list has an entry to show.
        SettingsApi.addServiceContact(90001, "Support Lina", "15550109", "")
        val host = AppHost()
        SettingsSteps.signIn(host, uid, "Help1pass")
        SettingsSteps.openMe(host)

        host.tap(R.id.mine_layout_item_question)
        host.waitFor(FeedbackActivity::class.java)
        assertFalse(host.current!!.findViewById<android.view.View>(R.id.mine_tv_submit).isEnabled)
        host.type(R.id.mine_feedback_content, "   ")
        host.tap(R.id.mine_tv_submit)
        assertTrue(host.describe(), host.runUntil { host.toast() == "Please describe your problem" })
        host.type(R.id.mine_feedback_content, "The gift list does not load")
        host.tap(R.id.mine_tv_submit)
        // A successful send closes the feedback screen, so the main screen is awaited before the
        // toast is read.
        host.waitFor(MainActivity::class.java)
        assertEquals("Mine feedback success", host.toast())
        assertEquals("The gift list does not load", (SettingsApi.kept("feedback").single() as Map<*, *>)["message"])

        host.tap(R.id.mine_layout_item_service)
        host.waitFor(ServiceListActivity::class.java)
        assertTrue(host.describe(), host.runUntil { host.texts().contains("Support Lina") })
        host.tap(R.id.mine_iv_service_contact)
        // peekNextStartedActivity reads the intent the app started without running it, so only the
        // link is checked.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        assertEquals("https://api.whatsapp.com/send?phone=15550109", opened.dataString)
    }
}
