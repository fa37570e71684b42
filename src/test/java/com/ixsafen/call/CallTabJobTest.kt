/*
 * Runs the call tab end to end against the stub servers. Four hosts from three country codes are
 * registered and a fifth user signs in. The test then checks the list, the country filter, and
 * that tapping a card starts the host's profile.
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
import stubs.api.ApiServer

import com.ixsafen.call.CallSteps.dialog
import com.ixsafen.call.CallSteps.dialogView
import com.ixsafen.call.CallSteps.host
import com.ixsafen.call.CallSteps.openCallTab
import com.ixsafen.call.CallSteps.openFeeDialog
import com.ixsafen.call.CallSteps.post
import com.ixsafen.call.CallSteps.texts
import com.ixsafen.call.CallSteps.userList

/** The hosts one can call, on the home screen's call tab: the top three, by country, a host's profile. */
@RunWith(RobolectricTestRunner::class)
class CallTabJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            // Servers are started once for the class and stopped after all its tests.
            AppHost.startServers()
        }

        @AfterClass
        @JvmStatic
        fun stop() = AppHost.stopServers()
    }

    @Test
    fun hostsByCountryTopThreeAndProfile() {
        // Hana and Jade keep the default nation code 1, while Iris has 91 and Kim 82, giving three
        // codes in all.
        val hana = host("5550201", "Hana")
        host("5550202", "Iris", "91")
        host("5550203", "Jade")
        host("5550204", "Kim", "82")
        val app = launchSignedIn(register("5550205", "Ann"))
        app.openCallTab()
        // The first three hosts head the list, the fourth is in the grid below them.
        assertTrue(app.describe(), app.runUntil { app.texts().containsAll(listOf("Hana", "Iris", "Jade")) })
        // Kim is the fourth host, so the list is scrolled to its end before looking for that name.
        app.userList().scrollToPosition(app.userList().adapter!!.itemCount - 1)
        assertTrue(app.describe(), app.runUntil { "Kim" in app.texts() })
        app.userList().scrollToPosition(0)

        // The countries the hosts come from, after "all": the United States keeps Hana and Jade.
        val countries = app.current!!.findViewById<RecyclerView>(R.id.call_rv_tab_country)
        // Four entries: all, plus one for each of the codes 1, 91 and 82.
        assertEquals(4, countries.adapter!!.itemCount)
        app.runUntil(600)
        // Position 1 follows all; it must be code 1, since only Hana and Jade remain afterwards.
        countries.getChildAt(1).performClick()
        assertTrue(app.describe(), app.runUntil { "Kim" !in app.texts() && "Iris" !in app.texts() })
        assertTrue(app.texts().containsAll(listOf("Hana", "Jade")))

        // A host's card opens the host's profile.
        app.runUntil(600)
        Thread.sleep(350)
        // After filtering, position 0 must be Hana, as the uid check below proves.
        app.userList().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The router's interceptors hand the start on after a moment; the profile screen itself is
        // the profiles area's.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Polls up to 50 times, each time advancing the main looper by 100 ms, so the start has
        // about five seconds of looper time to appear.
        repeat(50) { if (started.peekNextStartedActivity() == null) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)).also { Thread.sleep(10) } }
        val profile = started.nextStartedActivity
        assertEquals(UserDetailsActivity::class.java.name, profile.component!!.className)
        // targetUid carries the tapped host's uid; an absent extra reads as 0 and would fail this
        // check.
        assertEquals(hana.getInt("uid"), profile.getIntExtra("targetUid", 0))
    }
}
