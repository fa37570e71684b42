/*
 * Hosts two pages in a ViewPager2 linked to a TabLayout: position 0 shows
 * SongStationPlayListFragment and position 1 shows SongStationListenedFragment, both built with
 * the same roomId and roomUid. Each tab is a bold TextView custom view made by the
 * TabLayoutMediator. Two later paths cast that view back to TextView and change it:
 * MusicListCountInfo events from EventBus rewrite its text with a count, and PageChangeListener
 * changes its size and colour when the page changes. The fragment registers with EventBus in
 * onViewCreated and unregisters in onDestroyView, so events are only handled while the view
 * exists.
 */
package com.valsafen.liveroom.dialog.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.chatroom.MusicListCountInfo
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.SongStationPlayListTabBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 点歌台-已点列表
 */
@AndroidEntryPoint
class SongStationPlayListTabFragment : Hilt_SongStationPlayListTabFragment() {

    companion object {
        /**
         * Stores the ids in the arguments bundle under "room_id" and "room_uid", and onCreate
         * reads them back by those keys.
         */
        fun newInstance(roomId: Int, roomUid: Int): SongStationPlayListTabFragment {
            val fragment = SongStationPlayListTabFragment()
            val bundle = Bundle()
            bundle.putInt("room_id", roomId)
            bundle.putInt("room_uid", roomUid)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreateView. onListenedCount, initView and PageChangeListener all use it, so they
     * can only run once it has been set.
     */
    private lateinit var viewBinding: SongStationPlayListTabBinding

    /**
     * The list size is the adapter's page count, and its order must follow createFragment, which
     * maps index 0 to the play list and index 1 to the listened list.
     */
    private val tabTitles by lazy {
        listOf(
            mActivity.getString(R.string.live_song_station_play_list),
            mActivity.getString(R.string.live_song_station_Listened)
        )
    }

    private lateinit var tabLayoutMediator: TabLayoutMediator
    private lateinit var pageChangeCallback: PageChangeListener

    /**
     * Both ids stay 0 when the fragment has no arguments, and getInt also returns 0 for a missing
     * key.
     */
    private var roomId: Int = 0
    private var roomUid: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomId = it.getInt("room_id")
            roomUid = it.getInt("room_uid")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = SongStationPlayListTabBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListenedCount(musicListIconInfo: MusicListCountInfo) {
        // A type of 0 updates tab 0, and any other type updates tab 1. The total is appended with
        // no separator, so a total of 3 gives the title followed by "3". A total of 0 restores the
        // plain title.
        if (musicListIconInfo.type == 0) {
            // The safe cast skips the update if the tab or its TextView does not exist yet.
            var tabTextView = viewBinding.mineTabLayout.getTabAt(0)?.customView as? TextView
            if (tabTextView != null) {
                tabTextView.text = if (musicListIconInfo.total != 0) {
                    mActivity.getString(R.string.live_song_station_play_list) + musicListIconInfo.total
                } else {
                    mActivity.getString(R.string.live_song_station_play_list)
                }
            }
        } else {
            var tabTextView = viewBinding.mineTabLayout.getTabAt(1)?.customView as? TextView
            if (tabTextView != null) {
                tabTextView.text = if (musicListIconInfo.total != 0) {
                    mActivity.getString(R.string.live_song_station_Listened) + musicListIconInfo.total
                } else {
                    mActivity.getString(R.string.live_song_station_Listened)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens before initView attaches the mediator, so an event that arrives
        // first finds no TextView and is ignored.
        EventBus.getDefault().register(this)
        initView()
    }

    fun initView() {
        // FragmentStateAdapter built from this fragment hosts the pages in its child fragment
        // manager and ties them to its lifecycle.
        viewBinding.mineViewPager2.adapter = object : FragmentStateAdapter(this@SongStationPlayListTabFragment) {
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    SongStationPlayListFragment.newInstance(roomId, roomUid)
                } else {
                    SongStationListenedFragment.newInstance(roomId, roomUid)
                }
            }
        }

        // The TextView set as customView here is the object that onListenedCount and
        // PageChangeListener later cast and modify.
        tabLayoutMediator = TabLayoutMediator(viewBinding.mineTabLayout, viewBinding.mineViewPager2) { tab, position ->
            val tabTextView = TextView(mActivity)
            tabTextView.gravity = Gravity.CENTER
            tabTextView.text = tabTitles[position]
            tabTextView.textSize = 13f
            tabTextView.typeface = Typeface.DEFAULT_BOLD
            tab.customView = tabTextView
        }
        // attach creates the tabs, and the getTabAt calls below depend on them existing.
        tabLayoutMediator.attach()

        pageChangeCallback = PageChangeListener()
        viewBinding.mineViewPager2.registerOnPageChangeCallback(pageChangeCallback)
        viewBinding.mineTabLayout.getTabAt(0)?.select()
        viewBinding.mineViewPager2.currentItem = 0
        // A limit of 2 covers both pages, so neither page is destroyed when the user switches
        // tabs.
        viewBinding.mineViewPager2.offscreenPageLimit = 2
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            for (i in 0..viewBinding.mineTabLayout.tabCount) {
                val tab = viewBinding.mineTabLayout.getTabAt(i)
                val tabTextView = tab?.customView as? TextView
                if (tabTextView != null) {
                    // The selected tab gets 13sp text in live_color_EEEEEE, and every other tab
                    // gets 11sp text in live_color_A9A9A9.
                    if (tab?.position == position) {
                        tabTextView.textSize = 13f
                        tabTextView.setTextColor(ResourcesCompat.getColor(resources, R.color.live_color_EEEEEE, null))
                    } else {
                        tabTextView.textSize = 11f
                        tabTextView.setTextColor(ResourcesCompat.getColor(resources, R.color.live_color_A9A9A9, null))
                    }
                    tabTextView.typeface = Typeface.DEFAULT_BOLD
                }
            }

        }
    }
}
