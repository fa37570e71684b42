/*
 * Shows a live room's online audience as a bottom-sheet list loaded in pages of 20, and reacts to
 * taps on its rows. Tapping a row opens a user's card. The give button posts that user on EventBus
 * and closes the dialog. The invite button asks a user into a party or chat-room seat, depending
 * on the operate type. onCreate reads the arguments that newInstance packed. onViewCreated
 * registers the LiveData observers, then builds the adapter and requests page 1, and the observers
 * update rows by the position the view models echo back. The field page is shared: the load-more
 * listener advances it and the list observer reads it to choose between replacing and appending.
 */
package com.valsafen.liveroom.dialog

import com.valsafen.base.view.BaseBottomDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.LiveRoomUserItemProvider
import app.liveroom.binding.LiveOnlineAudienceBinding
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.model.ZEGO_TYPE
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.liveroom.viewmodel.PartyLiveViewModel
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import com.lib.live.model.ShowPersonalCardEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import java.util.Locale

@AndroidEntryPoint
class OnlineAudienceDialogFragment :
    BaseBottomDialogFragment<LiveOnlineAudienceBinding>() {

    /**
     * Both view models are scoped to this fragment, so each dialog instance starts with its own
     * LiveData state.
     */
    private val liveRoomViewModel by viewModels<LiveRoomViewModel>()
    private val partyLiveViewModel by viewModels<PartyLiveViewModel>()

    private var roomId: Int = 0
    private var operateType: Int = 0
    private var imHost: Boolean = false
    /**
     * Null means no seat was given. newInstance stores the key only when seatNum is non-null, and
     * onCreate checks containsKey because getInt would return 0 for a missing key.
     */
    private var seatNum: Int? = null

    private lateinit var mAdapter: LiveRoomUserItemProvider
    /**
     * Page most recently requested, starting at 1; when the list observer fires it must still
     * equal the page of the data arriving.
     */
    private var page = 1;

    companion object {

        /**
         * The invite handler below acts only for operateType 3 (party invite) and 2 (chat-room
         * invite); any other value makes the invite button do nothing.
         */
        fun newInstance(roomId: Int, imHost: Boolean, operateType: Int, seatNum: Int? = null): OnlineAudienceDialogFragment {
            val fragment = OnlineAudienceDialogFragment()
            val bundle = Bundle().also {
                it.putInt("room_id", roomId)
                it.putInt("operate_type", operateType)
                it.putBoolean("im_host", imHost)
                seatNum?.let { num ->
                    it.putInt("args_seat_num", num)
                }
            }
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (mActivity as LiveRoomActivity).trackExposure("rank")
        arguments?.let {
            roomId = it.getInt("room_id")
            operateType = it.getInt("operate_type")
            imHost = it.getBoolean("im_host")
            seatNum = if (it.containsKey("args_seat_num")) it.getInt("args_seat_num") else null
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LiveOnlineAudienceBinding {
        return LiveOnlineAudienceBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the adapter exists, but they touch mAdapter only when a
        // value arrives, after setupAdapter has run in this same call.
        observeData()
        setupAdapter()
    }

    private fun setupAdapter() {
        mAdapter = LiveRoomUserItemProvider(operateType, imHost)
        viewBinding.audiencesList.layoutManager = LinearLayoutManager(context)
        viewBinding.audiencesList.adapter = mAdapter

        mAdapter.addChildClickViewIds(
            R.id.live_tv_item_give,
            R.id.live_tv_item_invite
        )
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position) as LiveRoomUser
            if (view.id == R.id.live_tv_item_give) {
                EventBus.getDefault().post(item)
                dismissAllowingStateLoss()
            } else if (view.id == R.id.live_tv_item_invite) {
                // The clicked position is passed along so the invite observers can mark the same
                // row once the view model reports success.
                when(operateType) {
                    3 ->
                        partyLiveViewModel.hostPartyInvite(position, roomId, item.uid, seatNum)

                    2 ->
                        partyLiveViewModel.hostChatRoomInvite(
                            position,
                            if (item.voiceVideoType == ZEGO_TYPE) "${item.uid}" else { "chat_one_${item.uid}_${System.currentTimeMillis()}"},
                            roomId,
                            item.uid,
                            seatNum
                        )
                }

            }

        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Pre-increment means the first load-more after page 1 requests page 2 and leaves page
            // at 2, which the observer then treats as an append.
            liveRoomViewModel.getLiveUserList(roomId, ++page, 20)
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) as LiveRoomUser
            // Users with tourist equal to 1 never open a personal card.
            if (item.tourist != 1) {
                EventBus.getDefault().post(ShowPersonalCardEvent(item.uid, isMysteryPerson = item.mysteryManSimpleInfo != null))
            }
        }

        liveRoomViewModel.getLiveUserList(roomId, page, 20)
    }

    private fun observeData() {
        liveRoomViewModel.userLiveData.observe(this) {
            // Page 1 replaces the whole list, and any later page appends to it.
            if (page == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }

            mAdapter.loadMoreModule.loadMoreComplete()
            // A short page ends paging, e.g. 13 users on page 3 stops further load-more calls; a
            // full page of 20 keeps it open.
            if (it.size < 20) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }

        // The follow result carries a row position, and the flag is flipped locally instead of
        // reloading the list.
        liveRoomViewModel.followLiveData.observe(this) { position ->
            val item = mAdapter.getItem(position) as LiveRoomUser
            item.boolFollow = !item.boolFollow;
            mAdapter.notifyItemChanged(position)
        }

        liveRoomViewModel.onLineUserCountLiveData.observe(this) {
            viewBinding.countText.text = String.format(Locale.US, mActivity.getString(R.string.live_online_audience), it.userNum)
        }

        // Success of an invite marks that row's micStatus as 1 and redraws only that row.
        partyLiveViewModel.partyInviteLiveData.observe(this) {
            (mAdapter.getItem(it) as LiveRoomUser).micStatus = 1
            mAdapter.notifyItemChanged(it)
        }

        partyLiveViewModel.chatRoomInviteLiveData.observe(this) {
            (mAdapter.getItem(it) as LiveRoomUser).micStatus = 1
            mAdapter.notifyItemChanged(it)
        }

        partyLiveViewModel.loadingLiveData.observe(this) { loading ->
            if (loading) {
                (mActivity as BaseActivity).showProgress()
            } else {
                (mActivity as BaseActivity).dismissProgress()
            }
        }

        partyLiveViewModel.errorLiveData.observe(this) { msg ->
            ContextUtils.showToast(mActivity, msg)
        }

        liveRoomViewModel.getOnlineUserCount(roomId)
    }

    override fun contentHeight(): Int {
        // Fixed sheet height of 370dp, converted to pixels for the base dialog.
        return ContextUtils.dpToPxScreen(370f).toInt()
    }

    override fun noShowDim(): Boolean {
        return true
    }

}
