package com.valsafen.money

import androidx.fragment.app.FragmentActivity
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.mine.view.AnchorCertificationActivity
import com.valsafen.mine.view.fragment.AnchorAuthIngFragment
import com.valsafen.mine.view.fragment.AnchorIdentityFragment
import com.valsafen.money.MoneySteps.openMeTab
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J1: host certification from the Me tab: the category step, then the review status the stand-in
 * keeps. The identity step's portrait and video need the camera and the gallery, which this host
 * has no device for, so the application is sent as the account's phone would after them.
 */
@RunWith(RobolectricTestRunner::class)
class HostCertificationJobTest {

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

    private fun AppHost.shows(fragment: Class<*>) =
        runUntil { (current as FragmentActivity).supportFragmentManager.fragments.any { fragment.isInstance(it) && it.isResumed } }

    @Test
    fun categoryStepThenTheReviewStatus() {
        val (_, token) = MoneySteps.signedIn("Oto", "5551101")
        val host = AppHost()
        host.openMeTab()
        host.tap(R.id.mine_layout_item_live)
        host.waitFor(AnchorCertificationActivity::class.java)
        // Nothing typed yet: the next step is not offered.
        assertTrue(host.describe(), host.runUntil { host.current!!.findViewById<android.view.View>(R.id.et_what_app) != null })
        assertFalse(host.current!!.findViewById<android.view.View>(R.id.mine_tv_next_step).isEnabled)
        host.type(R.id.et_what_app, "5551234")
        host.tap(R.id.img_category_solo)
        host.tap(R.id.img_social_media_no)
        host.tap(R.id.mine_tv_next_step)
        assertTrue(host.describe(), host.shows(AnchorIdentityFragment::class.java))

        MoneySteps.post("api/user/anchorAuth/newAuthentication", """{"applyCategory":"Solo","whatsapp":"5551234","haveFans":0,"portraitImg":"p.png","authVideo":"v.mp4"}""", token)
        host.current!!.finish()
        host.runUntil(1_000)
        host.tap(R.id.mine_layout_item_live)
        host.waitFor(AnchorCertificationActivity::class.java)
        assertTrue(host.describe(), host.shows(AnchorAuthIngFragment::class.java))
    }
}
