package com.valsafen.liveroom

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.liveroom.view.LiveRoomFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.google.android.material.tabs.TabLayout
import com.valsafen.AppHost
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.liveroom.HostSteps.openPreLiveLayer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

@RunWith(RobolectricTestRunner::class)
class BeautyPanelJobTest {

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

    /** The beauty panel from the pre-live layer; the engine's licence is refused, so nothing applies. */
    @Test
    fun beautyPanelOpensButTheUnlicensedEngineAppliesNothing() {
        val host = AppHost()
        val room = openPreLiveLayer(host, "5550202", "Ines")
        // A makeup look chosen on an earlier day that the catalogue no longer has.
        PrefsHelper.getDefault().putString("last_makeup", "glam")
        host.tap(R.id.live_iv_create_beauty)
        check(host.runUntil { room.supportFragmentManager.findFragmentByTag("beautyDialog")?.view != null }) { host.describe() }
        val panel = room.supportFragmentManager.findFragmentByTag("beautyDialog")!!.requireView()
        val tabs = panel.findViewById<TabLayout>(com.lib.live.R.id.live_tab_beauty)
        // Stickers and makeup looks come from the stand-in's catalogue: three tabs.
        check(host.runUntil { tabs.tabCount == 3 }) { host.describe() }
        host.runUntil(300)

        // The beauty items: pick the second one, slide it to 80.
        val items = panel.findViewById<RecyclerView>(com.lib.live.R.id.live_rv_beauty)
        items.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        items.layout(0, 0, 2000, 200)
        items.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val slider = panel.findViewById<SeekBar>(com.lib.live.R.id.live_seekbar_beauty)
        slider.progress = 80
        host.runUntil(300)
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        items.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(80, slider.progress)

        // The sticker tab lists the stand-in's stickers.
        tabs.getTabAt(1)!!.view.performClick()
        host.runUntil(500)
        val texts = host.texts(room) + texts(panel)
        assertTrue(texts.toString(), texts.containsAll(listOf("Cat ears", "Sunglasses")))

        // The makeup tab: sliding its intensity with no look selected keeps the panel up.
        tabs.getTabAt(2)!!.view.performClick()
        host.runUntil(500)
        val makeupBar = panel.findViewById<SeekBar>(com.lib.live.R.id.live_seekbar_makeup)
        makeupBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 5f, 0))
        makeupBar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10f, 5f, 0))
        host.runUntil(300)
        assertTrue(room.supportFragmentManager.findFragmentByTag("beautyDialog")!!.isAdded)

        // The licence check refused: the engine never became ready, frames pass unchanged.
        val fragment = room.supportFragmentManager.fragments.filterIsInstance<LiveRoomFragment>().single()
        assertFalse(fragment.beautyManager!!.isReady)
        assertEquals(7, fragment.beautyManager!!.processTexture(7, 8, 8, false, 0))

        // With the stickers withdrawn, the panel opened again has two tabs: the second is makeup.
        ApiServer.withdrawStickers()
        val first = room.supportFragmentManager.findFragmentByTag("beautyDialog") as DialogFragment
        first.dismiss()
        host.tap(R.id.live_iv_create_beauty)
        check(host.runUntil { room.supportFragmentManager.findFragmentByTag("beautyDialog").let { it !== first && it?.view != null } }) { host.describe() }
        val again = room.supportFragmentManager.findFragmentByTag("beautyDialog")!!.requireView()
        val twoTabs = again.findViewById<TabLayout>(com.lib.live.R.id.live_tab_beauty)
        check(host.runUntil { twoTabs.tabCount == 2 }) { host.describe() }
        twoTabs.getTabAt(1)!!.view.performClick()
        host.runUntil(500)
        assertTrue(host.describe(), again.findViewById<SeekBar>(com.lib.live.R.id.live_seekbar_makeup) != null)
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
