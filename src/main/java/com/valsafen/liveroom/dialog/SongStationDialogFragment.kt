/*
 * Shows a song-station dialog with four pages: play list, listener requests, ordered songs and
 * recently played. A horizontal row of tags and a tab strip both drive one ViewPager2, and each
 * page is built from the room id and owner uid read from the arguments in onCreate. EventBus
 * events and view-model LiveData update the request count on the second tag, or close the dialog.
 * Controls for the room owner are chosen by comparing the signed-in uid with roomUid.
 */
package com.valsafen.liveroom.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.fragment.SongStationOrderListFragment
import com.valsafen.liveroom.dialog.fragment.SongStationPlayListTabFragment
import com.valsafen.liveroom.dialog.fragment.SongStationRecentlyPlayedFragment
import com.valsafen.liveroom.dialog.fragment.SongStationUserWantFragment
import com.valsafen.liveroom.entity.ResetMusicPlayerEvent
import com.valsafen.liveroom.entity.ShowMusicPanelEvent
import com.valsafen.liveroom.entity.event.SongStationUsedStatusEvent
import com.valsafen.liveroom.entity.event.SongStationUserWantEvent
import com.valsafen.liveroom.entity.event.SongStationUserWantRequestEvent
import com.valsafen.liveroom.entity.message.LiveFinishEvent
import com.valsafen.liveroom.viewmodel.SongStationViewModel
import com.valsafen.network.business.entity.chatroom.MusicTagInfo
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.adapter.MusicTagAdapter
import app.liveroom.binding.SongStationDialogBinding
import app.user.UserSession
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
@AndroidEntryPoint
class SongStationDialogFragment : Hilt_SongStationDialogFragment<SongStationDialogBinding>() {

    /**
     * Holds the tab-strip labels; its size also sets the pager's page count, so adding a page
     * means adding a title here.
     */
    private val tabTitles by lazy {
        listOf("已点", "观众想听", "点歌", "最近播放")
    }

    private val tagAdapter by lazy { MusicTagAdapter() }
    private val viewModel: SongStationViewModel by viewModels()

    /**
     * Assigned in initTabs, so it must not be read before onViewCreated has run.
     */
    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Both stay 0 until onCreate reads the arguments, and a missing key also leaves 0; every page
     * fragment is created with these values.
     */
    private var roomId = 0
    private var roomUid = 0

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SongStationDialogBinding {
        return SongStationDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
        initView()
        observeViewModel()
    }

    fun initTabs() {
        viewBinding.liveRvTab.apply {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            setLayoutManager(layoutManager)
            adapter = tagAdapter
        }

        val tagList = mutableListOf<MusicTagInfo>()
        // Tag order must match the page order in createFragment, because a click on tag N opens
        // page N; index 1 is the request tag whose count the event handlers update.
        tagList.add(MusicTagInfo(1, getString(R.string.live_song_station_play_list_tab), true, "#2c0bbb", "#d302f6"))
        tagList.add(MusicTagInfo(2, getString(R.string.live_song_station_user_want), false, "#2c0bbb", "#d302f6"))
        tagList.add(MusicTagInfo(3, getString(R.string.live_song_station_order_list), false, "#2c0bbb", "#d302f6"))
        tagList.add(MusicTagInfo(4, getString(R.string.live_song_station_recently_played), false, "#2c0bbb", "#d302f6"))
        tagAdapter.setList(tagList)

        // Checks only the clicked tag and shows its page
        tagAdapter.setOnItemClickListener { _, _, position ->
            tagAdapter.data.forEach { tag ->
                tag.checked = false
            }
            (tagAdapter.getItem(position) as MusicTagInfo).checked = true
            // Redraws the whole list because the checked flag can change on any two items.
            tagAdapter.notifyDataSetChanged()
            viewBinding.liveVpSongStation.setCurrentItem(position, true)
        }

        // Pages are created lazily, after onCreate has filled roomId and roomUid, so they get the
        // real room values.
        viewBinding.liveVpSongStation.adapter = object : FragmentStateAdapter(this@SongStationDialogFragment) {
            override fun getItemCount(): Int {
                return tabTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                // Any position past 2 falls through to the recently played page.
                return when (position) {
                    0 -> SongStationPlayListTabFragment.newInstance(roomId, roomUid)
                    1 -> SongStationUserWantFragment.newInstance(roomId, roomUid)
                    2 -> SongStationOrderListFragment.newInstance(roomId, roomUid)
                    else -> SongStationRecentlyPlayedFragment.newInstance(roomId, roomUid)
                }
            }
        }
        // Builds each tab as a bold, centred TextView from tabTitles, indexed by page position.
        tabLayoutMediator = TabLayoutMediator(viewBinding.liveTbView, viewBinding.liveVpSongStation, { tab, position ->
            val tabView = TextView(mActivity)
            tabView.gravity = Gravity.CENTER
            tabView.text = tabTitles[position]
            tabView.textSize = 16f
            tabView.typeface = Typeface.DEFAULT_BOLD
            tab.customView = tabView
        })
        // A limit of 5 is more than the four pages, so all of them stay alive once created and
        // keep their state when the user switches.
        viewBinding.liveVpSongStation.offscreenPageLimit = 5
        // Swiping is off, so only the tag row or the tabs change the page.
        viewBinding.liveVpSongStation.isUserInputEnabled = false
        tabLayoutMediator.attach()
    }

    fun initView() {
        // If no user is signed in, the uid comparison is false and the close button stays hidden.
        viewBinding.liveIvClose.visibility =
            if (UserSession.userInfo?.uid == roomUid) View.VISIBLE else View.GONE

        viewBinding.liveIvSmall.setOnClickListener {
            // Only the owner asks for the small music panel; anyone else just closes the dialog.
            if (UserSession.userInfo?.uid == roomUid) {
                EventBus.getDefault().post(ShowMusicPanelEvent())
            }
            dismissAllowingStateLoss()
        }

        viewBinding.liveIvClose.setOnClickListener {
            val dialog = NewDoliDialog()
            dialog.setTitle(ContextUtils.getAppString(R.string.live_song_station_close_song_station))
            dialog.setContent(ContextUtils.getAppString(R.string.live_song_station_close_can_be_clear_play_list))
            dialog.setFirstButton(ContextUtils.getAppString(R.string.live_cancel)) {
                dialog.dismissAllowingStateLoss()
            }
            // Confirming posts the player reset and then closes both the confirm dialog and this
            // dialog.
            dialog.setSecondButton(ContextUtils.getAppString(R.string.live_confirm)) {
                EventBus.getDefault().post(ResetMusicPlayerEvent())
                dialog.dismissAllowingStateLoss()
                dismissAllowingStateLoss()
            }
            dialog.show(childFragmentManager, "close song station")
        }
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(viewLifecycleOwner, { message ->
            activity?.let {
                ContextUtils.showToast(it, message!!)
            }
        })
        viewModel.getUserWantListenCountLiveData.observe(viewLifecycleOwner, {
            (tagAdapter.getItem(1) as MusicTagInfo)?.count = 2
            tagAdapter.notifyItemChanged(1)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the view exists, so the handlers below can touch
        // tagAdapter and viewBinding.
        EventBus.getDefault().register(this)
        arguments?.let {
            roomId = it.getInt("room_id", 0)
            roomUid = it.getInt("room_uid", 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered when the view is destroyed, so the handlers stop before the binding they
        // use goes away.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveFinishEvent(liveFinishEvent: LiveFinishEvent) {
        // The isAdded check stops a dismiss on a fragment that is no longer attached.
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSongStationUserWantEvent(songStationUserWantEvent: SongStationUserWantEvent) {
        // Only the owner sees the request count, and it is copied from the event's reqNum onto tag
        // index 1.
        if (UserSession.userInfo?.uid == roomUid) {
            (tagAdapter.getItem(1) as MusicTagInfo)?.count = songStationUserWantEvent.reqNum
            tagAdapter.notifyItemChanged(1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSongStationUserWantRequestEvent(songStationUserWantRequestEvent: SongStationUserWantRequestEvent) {
        // Handles a second event type the same way, so either event can refresh the owner's count.
        if (UserSession.userInfo?.uid == roomUid) {
            (tagAdapter.getItem(1) as MusicTagInfo)?.count = songStationUserWantRequestEvent.reqNum
            tagAdapter.notifyItemChanged(1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSongStationUsedStatusEvent(songStationUsedStatusEvent: SongStationUsedStatusEvent) {
        // The dialog closes only when the station is reported as disabled, and an enabled event
        // does nothing.
        if (!songStationUsedStatusEvent.enable) {
            dismissAllowingStateLoss()
        }
    }

    companion object

}
