/*
 * Drives the family-notice screen end to end against the servers AppHost starts. Accounts and
 * families are set up through direct API posts, then the app signs in as the family owner and is
 * driven from the message tab. Two accounts ask to join the owner's family, but one has already
 * been approved into another family. Approving that one must fail with a toast, while the other
 * succeeds and the server's member list confirms it.
 */
package com.valsafen.message

import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.call.CallSteps.dialogView
import com.ixsafen.call.CallSteps.post
import com.ixsafen.call.CallSteps.tapText
import com.ixsafen.call.CallSteps.views
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.message.Accounts.fetch
import com.valsafen.message.Accounts.launchSignedIn
import com.valsafen.message.Accounts.register
import com.valsafen.message.view.FamilyNoticeActivity
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Family notices: the patriarch approves a join request; one applicant went to another family first. */
@RunWith(RobolectricTestRunner::class)
class FamilyNoticeJobTest {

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
    fun approveJoinRequest() {
        val me = register("5550801", "Ann")
        val dan = register("5550802", "Dan")
        val bob = register("5550803", "Bob")
        val carl = register("5550804", "Carl")
        // Creates a family owned by the given account and reads the new id from the response's
        // data.familyId; the join and approve calls below address the family by that id.
        fun family(owner: JSONObject, name: String) =
            JSONObject(owner.post("api/user/family/createFamily", """{"familyName":"$name"}""")).getJSONObject("data").getInt("familyId")
        val mine = family(me, "Ann's family")
        val dans = family(dan, "Dan's family")
        carl.post("api/user/family/joinFamily", """{"familyId":$mine}""")
        bob.post("api/user/family/joinFamily", """{"familyId":$mine}""")
        carl.post("api/user/family/joinFamily", """{"familyId":$dans}""")
        // Dan approves Carl with status 1 before Ann opens the app, so Carl already belongs to
        // Dan's family while his request to Ann's family is still listed.
        dan.post("api/user/family/pendingFamilyMember", """{"familyId":$dans,"targetUid":${carl.getInt("uid")},"status":1}""")

        val app = launchSignedIn(me)
        app.tap(R.id.main_tab_message)
        // Two join requests were sent to Ann's family, so the message tab is expected to show a
        // count of 2.
        assertTrue(app.describe(), app.runUntil { "2" in app.texts() })
        app.tap(R.id.message_iv_family)
        val screen = app.waitFor(FamilyNoticeActivity::class.java)
        assertTrue(app.describe(), app.runUntil { app.texts().containsAll(listOf("Carl asks to join Ann's family", "Bob asks to join Ann's family")) })
        val list = views(screen.window.decorView).first { it is RecyclerView } as RecyclerView
        // Returns the laid-out row at adapter position n; the !! throws if that position has no
        // view holder yet.
        fun row(n: Int) = list.findViewHolderForAdapterPosition(n)!!.itemView

        // Carl is in Dan's family now: his request can't be approved.
        app.tapText(row(0), "Message agree")
        // runCatching turns any exception from dialogView into a failure, so the loop keeps
        // running until the FamilyDialog lookup succeeds.
        assertTrue(app.runUntil { runCatching { app.dialogView("FamilyDialog") }.isSuccess })
        app.tapText(app.dialogView("FamilyDialog"), "Live fans club confirm")
        assertTrue(app.describe(), app.runUntil { app.toast() == "This user is already in a family" })

        // The test relies on Carl's row staying in the list after the failed approval, which keeps
        // Bob's request at position 1.
        app.tapText(row(1), "Message agree")
        assertTrue(app.runUntil { runCatching { app.dialogView("FamilyDialog") }.isSuccess })
        app.tapText(app.dialogView("FamilyDialog"), "Live fans club confirm")
        assertTrue(app.describe(), app.runUntil { app.toast() == "Message success" && "Bob asks to join Ann's family" !in app.texts() })
        // Checks the server side too: the first page of up to 20 members must now name Bob.
        assertTrue(me.fetch("api/user/family/allMemberList?familyId=$mine&page=1&size=20").contains("\"nickName\":\"Bob\""))
    }
}
