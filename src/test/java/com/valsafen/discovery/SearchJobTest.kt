/*
 * Registers seventeen accounts, sixteen with Quill in the name, signs in as Max and runs two
 * searches. One matches nobody and the other fills more than a page. Each search goes from
 * SearchActivity to SearchResultActivity and back by finishing the results screen; the search page
 * then lists the stored keywords.
 */
package com.valsafen.discovery

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.main.view.MainActivity
import com.valsafen.main.view.search.SearchActivity
import com.valsafen.main.view.search.SearchResultActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Searching users from the home tab, with the search history kept in the app's database. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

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
    fun searchFindsAUserByNameAndKeepsTheKeyword() {
        val zoe = Accounts.register("5550201", "Zoe Quill")
        val me = Accounts.register("5550202", "Max")
        // Quill 1 to Quill 15 on phones 5550210 to 5550224; with Zoe Quill, 16 names hold the
        // keyword, one more than a page.
        repeat(15) { Accounts.register("55502${10 + it}", "Quill ${it + 1}") }
        val host = Accounts.launchSignedIn(me)

        host.tap(R.id.main_iv_room_search)
        host.waitFor(SearchActivity::class.java)
        assertTrue(host.describe(), host.runUntil { "No search history" in host.texts() })

        // A name no one has: the results page shows its empty view.
        host.type(R.id.main_edt_search_input, "nobody")
        host.tap(R.id.main_tv_search_end_action)
        host.waitFor(SearchResultActivity::class.java)
        // A fixed two seconds, since an empty result has no text to wait for.
        host.runUntil(2_000)
        // Result rows start their id text with ID:, so no such text means no rows.
        assertTrue(host.describe(), host.texts().none { it.startsWith("ID:") })
        host.current!!.finish()
        host.waitFor(SearchActivity::class.java)

        // The keyword is lowercase and the names are capitalized, so the match has to ignore case.
        host.type(R.id.main_edt_search_input, "quill")
        host.tap(R.id.main_tv_search_end_action)
        host.waitFor(SearchResultActivity::class.java)
        assertTrue(host.describe(), host.runUntil { "Zoe Quill" in host.texts() })
        assertTrue(host.describe(), "ID:${zoe.uid}" in host.texts())
        // Fifteen a page: the next page adds the sixteenth below the first fifteen. The layout has
        // no footer to pull, so the list's load-more listener is called as a footer would.
        val found = { (host.current!!.findViewById<RecyclerView>(R.id.common_recyclerview).adapter as BaseQuickAdapter<*, *>).data.size }
        // The first page holds 15 of the 16 matches.
        assertEquals(15, found())
        // The listener is a private field of SmartRefreshLayout, read by reflection, so the name
        // given must match the library's field.
        val refresh = host.current!!.findViewById<SmartRefreshLayout>(R.id.common_smart_refresh_layout)
        (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
            .get(refresh) as OnLoadMoreListener).onLoadMore(refresh)
        // 16 is the 15 shown plus the one match on page two.
        assertTrue(host.describe(), host.runUntil { found() == 16 })

        // Back on the search page, the history lists both keywords, newest first.
        host.current!!.finish()
        host.waitFor(SearchActivity::class.java)
        assertTrue(host.describe(), host.runUntil {
            host.current!!.findViewById<android.view.ViewGroup>(R.id.main_fl_search_history).childCount == 2
        })
        val history = host.current!!.findViewById<android.view.ViewGroup>(R.id.main_fl_search_history)
        // Index 0 is the newest keyword, from the second search; nobody is the other.
        assertEquals("quill", (history.getChildAt(0) as TextView).text.toString())
    }
}
