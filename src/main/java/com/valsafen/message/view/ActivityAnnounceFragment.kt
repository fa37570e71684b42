/*
 * Shows a paged list of activity announcements, either the full list (type 0) or the subscribed
 * list (any other type), chosen by the "extra_type" argument that newInstance stores. Row taps
 * send subscribe, like or room-check requests to the view model and open share or edit screens.
 * Results come back through LiveData observers, which patch the item at the returned position and
 * refresh only that row. Share counts arrive as an EventBus event, are mapped to a list index and
 * sent back through the view model. type must be read before observeViewModel runs, because
 * observeViewModel ends by calling loadData.
 */
package com.valsafen.message.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.message.adapter.ActivityAnnounceAdapter
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.showToast
import com.valsafen.message.R
import com.valsafen.network.business.entity.ActivityAnnounceShareEvent
import com.valsafen.network.business.entity.message.ActivityAnnounceInfo
import com.valsafen.network.business.entity.message.ActivityAnnounceRoomInfo
import com.valsafen.utils.ChatRoomUtils
import com.lib.live.viewmodel.OfficialAnnouncementViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter
import app.nav.MessageRouter

@AndroidEntryPoint
class ActivityAnnounceFragment : Hilt_ActivityAnnounceFragment() {

    /**
     * Scoped to this fragment, so every request and LiveData below shares one view model instance.
     */
    private val viewModel by viewModels<OfficialAnnouncementViewModel>()
    /**
     * Assigned in setupRecyclerView; every observer and the EventBus handler read it.
     */
    private lateinit var  adapter: ActivityAnnounceAdapter
    /**
     * 0 selects the full announcement list; any other value selects the subscribed list and makes
     * a subscribe result remove the row.
     */
    private var type = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ARouter.getInstance().inject(this)
        // onViewCreated can run again for the same fragment instance when its view is recreated,
        // and EventBus throws if a subscriber registers twice, so registration is guarded here and
        // undone only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // requireArguments throws if no arguments were set; newInstance always sets them, and a
        // missing key reads as 0.
        type = requireArguments().getInt("extra_type")
        // Must come before observeViewModel, which uses the adapter and immediately starts the
        // first load.
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        adapter = ActivityAnnounceAdapter()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        viewBinding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            onApplyItemClick(position)
        }
        // Only these view ids reach the child click listener below.
        adapter.addChildClickViewIds(R.id.message_ll_sub, R.id.message_ll_share, R.id.message_ll_like, R.id.message_iv_edit)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemChildClickListener

            val info = adapter.getItem(position) as ActivityAnnounceInfo
            when (view.id) {
                R.id.message_ll_sub -> {
                    // Sends 1 to subscribe when not yet subscribed and 0 to cancel; position
                    // travels with the request so the result observer can find the row.
                    viewModel.activityAnnounceSub(info.id, if (!info.haveSubscribe) 1 else 0, position)
                }
                R.id.message_ll_share -> {
                    // The share count is not updated here; it arrives later through
                    // activityAnnounceShareEvent.
                    MessageRouter.openFriendSelect(info, 1)
                }
                R.id.message_ll_like -> {
                    // Same toggle as subscribe: 1 when beUnlike is currently false, otherwise 0.
                    viewModel.activityAnnounceLike(info.id, if (!info.beUnlike) 1 else 0, position)
                }
                R.id.message_iv_edit -> {
                    val intent = Intent(mActivity, ApplyAnnounceActivity::class.java)
                    // Despite its key name, this extra carries the whole info object, not only the
                    // id.
                    intent.putExtra("extra_announce_id", info)
                    startActivity(intent)
                }
            }
        }
    }

    private fun onApplyItemClick(position: Int) {
        if (ClickUtils.isFastClick()) return
        val info = adapter.getItem(position) as ActivityAnnounceInfo
        // The answer is handled by the applyAnnounceCheckLiveRoomStatusLiveData observer.
        viewModel.applyAnnounceCheckLiveRoomStatus(info.id)
    }

    private fun observeViewModel() {
        // The pair's first value is the row position and its second the state that was sent, 1
        // meaning subscribed.
        viewModel.activityAnnounceSubLiveData.observe(viewLifecycleOwner) {
            if(type == 1){
                // 订阅界面移除当前item
                adapter.removeAt(it.first)
                adapter.notifyItemChanged(it.first)
                showToast(context, getString(R.string.message_cancel_sub))
            }else{
                (adapter.getItem(it.first) as ActivityAnnounceInfo).haveSubscribe = it.second == 1
                val num = (adapter.getItem(it.first) as ActivityAnnounceInfo).subscribeNum
                (adapter.getItem(it.first) as ActivityAnnounceInfo).subscribeNum = if (it.second == 1) num + 1 else num - 1
                adapter.notifyItemChanged(it.first)
            }
        }

        // Same pattern for likes: with unlikeNum 3, a result of 1 gives 4 and 0 gives 2.
        viewModel.activityAnnounceLikeLiveData.observe(viewLifecycleOwner) {
            (adapter.getItem(it.first) as ActivityAnnounceInfo).beUnlike = it.second == 1
            val num = (adapter.getItem(it.first) as ActivityAnnounceInfo).unlikeNum
            (adapter.getItem(it.first) as ActivityAnnounceInfo).unlikeNum = if (it.second == 1) num + 1 else num - 1
            adapter.notifyItemChanged(it.first)
        }

        // Here the pair is reversed: first is the number of shares to add and second is the
        // position, which is dropped if it lies past the end of the list.
        viewModel.activityAnnounceShareLiveData.observe(viewLifecycleOwner) {
            if(it.second >=  adapter.data.size) return@observe
            (adapter.getItem(it.second) as ActivityAnnounceInfo).shareNum += it.first
            adapter.notifyItemChanged(it.second)
        }

        // timeliness 0 and 2 each stop with a toast, as does a missing live room; only after these
        // checks is the join dialog shown.
        viewModel.applyAnnounceCheckLiveRoomStatusLiveData.observe(viewLifecycleOwner) { info: ActivityAnnounceRoomInfo ->
            if (info.timeliness == 0) {
                showToast(context, getString(R.string.message_activity_time_unstart))
                return@observe
            }
            if (info.timeliness == 2) {
                showToast(context, getString(R.string.message_activity_time_off))
                return@observe
            }

            if (!info.haveLiveRoom) {
                showToast(context, getString(R.string.message_room_not_fond))
                return@observe
            }

            val newDoliDialog = NewDoliDialog()
            newDoliDialog.setContent(ContextUtils.getAppString(R.string.message_sure_join_this_live_room))
            newDoliDialog.setFirstButton(ContextUtils.getAppString(R.string.message_cp_cancel)) { newDoliDialog.dismissAllowingStateLoss() }
            newDoliDialog.setSecondButton(
                ContextUtils.getAppString(R.string.message_confirm),
                {
                    // roomId is asserted non-null, so a result with haveLiveRoom true must carry a
                    // roomId.
                    ChatRoomUtils.enterRoomJudge(
                        EnterRoomParams(
                            info.streamId,
                            0,
                            info.roomId!!,
                            null,
                            false,
                            type = info.type,
                        )
                    )
                    newDoliDialog.dismissAllowingStateLoss()
                })
            // Shown through childFragmentManager, so the dialog belongs to this fragment.
            newDoliDialog.show(childFragmentManager, "join live room")
        }



        // Page 1 replaces the list or shows the empty view; later pages append. A page with fewer
        // than 20 items, or null counted as 0, marks the end, so 12 items stop further loading.
        viewModel.activityAnnounceInfoLiveData.observe(viewLifecycleOwner) {
            if (page == 1) {
                if (!it.isNullOrEmpty()) {
                    adapter.removeEmptyView()
                    adapter.setList(it)
                } else {
                    // Clears rows from an earlier load before the empty view is set.
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                    val view: View = LayoutInflater.from(context).inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(view)
                }
            } else {
                adapter.addData(it)
            }
            finishLoading()
            if ((it?.size ?: 0) < 20)  setNoMore(true)
        }

        // Same page handling as the full list, used when type is not 0.
        viewModel.activityAnnounceSubInfoLiveData.observe(viewLifecycleOwner) {
            if (page == 1) {
                if (it.isNullOrEmpty()) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                    val view: View = LayoutInflater.from(context).inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(view)
                } else {
                    adapter.removeEmptyView()
                    adapter.setList(it)
                }
            } else {
                adapter.addData(it)
            }
            finishLoading()
            if ((it?.size ?: 0) < 20)  setNoMore(true)
        }

        // Errors also end the loading state so the list can be refreshed again.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            finishLoading()
            showToast(context, it)
        }

        // Starts the first load after all observers are attached.
        loadData()
    }

    /**
     * Routes by type like loadData, but with the page number passed in.
     */
    override fun loadPage(page: Int) {
        if (type == 0) {
            viewModel.getActivityAnnounceInfo(type, page)
        } else {
            viewModel.getActivityAnnounceSubInfo(type, page)
        }
    }

    override fun loadFirstPage() {
        // Clears the end-of-list flag that a short page may have set, so paging can resume after a
        // reload.
        setNoMore(false)
        loadData()
    }

    private fun loadData() {
        if(type == 0){
            viewModel.getActivityAnnounceInfo(type, page)
        }else{
            viewModel.getActivityAnnounceSubInfo(type, page)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun activityAnnounceShareEvent(event: ActivityAnnounceShareEvent) {
        // If no row matches the id, position stays 0; if several match, the last index wins.
        var position = 0
        adapter.data.forEachIndexed { index, it ->
            if((it  as ActivityAnnounceInfo).id == event.announceId) {
                position = index
            }
        }
        // The result returns through activityAnnounceShareLiveData, where the position is
        // range-checked.
        viewModel.activityAnnounceShare(event.announceId, position, event.count)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Stores type under "extra_type", the key onViewCreated reads.
         */
        fun newInstance(type: Int): ActivityAnnounceFragment {
            val fragment = ActivityAnnounceFragment()
            val bundle = Bundle()
            bundle.putInt("extra_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
