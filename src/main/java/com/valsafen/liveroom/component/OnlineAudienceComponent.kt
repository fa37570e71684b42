/*
 * Shows the live room's online audience as a horizontal strip of top users plus a tappable head
 * count. When onHidden runs, the component joins the lifecycle and EventBus, binds its views,
 * starts observing the view model's online-count LiveData and requests the first count for the
 * fragment's room. Later updates come from two main-thread events: a reveal event that refetches
 * the count, and a user-change event whose list and count are shown directly. All of these paths
 * end in showAudience, and onDestroy undoes both registrations.
 */
package com.valsafen.liveroom.component

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.liveroom.adapter.RankUserAdapter
import com.valsafen.base.core.BaseComponent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.message.MysteriousRevealEvent
import com.valsafen.liveroom.entity.message.RoomUserChangeEvent
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.User
import com.lib.live.dialog.LiveContributeDialogFragment
import com.lib.live.model.ShowPersonalCardEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OnlineAudienceComponent(
    private val viewModel: LiveRoomViewModel,
    private val contentView: View,
    private val fragment: LiveRoomFragment
) : BaseComponent() {
    /**
     * Uid of the last tapped strip user; it is set even for tourists, whose taps go no further.
     */
    private var selectedUid: Int = 0
    /**
     * These lateinit views and adapter are assigned in initViews, so touching them before onHidden
     * has run throws.
     */
    lateinit var fansRecyclerView: RecyclerView
    lateinit var fansCountView: TextView
    lateinit var adapter: RankUserAdapter

    override fun onVisible(lifecycle: LifecycleOwner) {
    }

    override fun onHidden(lifecycle: LifecycleOwner) {
        lifecycle.lifecycle.addObserver(this)
        EventBus.getDefault().register(this)
        initViews()
        observeOnlineCount()
    }

    private fun initViews() {
        fansRecyclerView = contentView.findViewById(R.id.live_rv_room_audiences)
        fansCountView = contentView.findViewById(R.id.live_tv_room_audience_count)
        adapter = RankUserAdapter()

        fansRecyclerView.layoutManager = LinearLayoutManager(fragment.hostActivity, LinearLayoutManager.HORIZONTAL, false)
        fansRecyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val user = adapter.getItem(position)
            selectedUid = user.uid
            // Tourists (tourist == 1) open no card; other users post a card event that is flagged
            // as mystery when they carry mystery info.
            val isTourist = user.tourist == 1
            if (isTourist) {
                return@setOnItemClickListener
            }
            EventBus.getDefault().post(ShowPersonalCardEvent(selectedUid, isMysteryPerson = user.mysteryManSimpleInfo != null))
        }


        fansCountView.setOnClickListener {
            // The dialog gets the count text as currently shown, so it reflects whatever the last
            // update wrote.
            LiveContributeDialogFragment.create(
                fragment.roomId,
                fragment.getAnchorUid2(),
                fansCountView.text.toString(),
                fragment.roomType
            ).showNow(fragment.hostActivity.supportFragmentManager, "OnlineAudience")
        }

        applyThemeResources()
    }

    private fun observeOnlineCount() {
        viewModel.onLineUserCountLiveData.observe(this) { result ->
            val onlineAudienceCnt = result.userNum
            // A null top list becomes empty so the strip is cleared rather than left showing old
            // users.
            val topList = result.topList ?: ArrayList()
            showAudience(topList, onlineAudienceCnt)
        }
        viewModel.getOnlineUserCount(fragment.roomId)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mysteriousRevealEvent(event: MysteriousRevealEvent) {
        // Events that arrive while the component is not active are dropped.
        if (!active) return
        // Refetches instead of reading the event, so the strip is rebuilt from a fresh count
        // result through the observer.
        viewModel.getOnlineUserCount(fragment.roomId)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userChange(event: RoomUserChangeEvent) {
        if (!active) return
        showAudience(event.topList, event.userNum)
    }

    private fun showAudience(audienceList: List<User>, audienceCount: Int) {
        // Replaces the adapter's whole list; a count of 1234 is written as the text "1234".
        adapter.setList(audienceList)
        fansCountView.text = audienceCount.toString()
    }

    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        // The guard lets a component whose onHidden never ran be destroyed without unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    fun applyThemeResources() {
        // A resource id of 0 means no such resource, so the layout's own background and icon are
        // kept; the more button reuses the same background.
        val onlineBackground = fragment.getResourceId("live_shape_bg_create_live_content")
        if (onlineBackground != 0) {
            fansCountView.setBackgroundResource(onlineBackground)
        }
        val onlineUserIcon = fragment.getResourceId("live_icon_liveroom_user")
        if (onlineUserIcon != 0) {
            fansCountView.setCompoundDrawablesWithIntrinsicBounds(0, onlineUserIcon, 0, 0)
        }
        contentView.findViewById<TextView?>(R.id.live_tv_room_more)?.apply {
            if (onlineBackground != 0) setBackgroundResource(onlineBackground)
        }
    }
}
