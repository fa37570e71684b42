/*
 * Shows a vertically paged list of video posts and plays one at a time with a single VideoView
 * that is moved into the container of whichever page is selected. When a page is selected,
 * playAtPosition releases the previous playback, attaches the player to the new page and records
 * playingPosition. When the player goes idle, the state listener detaches it and keeps that
 * position in focusedPosition, so onResume can restart it after onPause released it. The list is
 * loaded through DynamicViewModel with a page number and a cursor holding the last post id, and
 * refresh resets both. Item buttons start view-model calls, dialogs or routes, and the results
 * come back through LiveData observers and EventBus events that patch the matching adapter item
 * and redraw it with a payload.
 */
package com.ixsafen.dynamic

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.base.binding.FullScreenEmptyBinding
import cache.DynamicListCache
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.ixsafen.dynamic.adapter.DynamicVideoAdapter
import com.ixsafen.dynamic.db.DynamicViewsRepository
import com.ixsafen.dynamic.dialog.DynamicGiftDialog
import com.ixsafen.dynamic.dialog.DynamicPostCommentDialog
import com.ixsafen.dynamic.dialog.DynamicReportDialog
import com.ixsafen.dynamic.dialog.DynamicVideoDetailDialog
import com.ixsafen.dynamic.dialog.DynamicVoteDialog
import com.ixsafen.dynamic.viewpagerlayoutmanager.ViewPagerLayoutManager
import com.ixsafen.dynamic.vm.DynamicViewModel
import com.valsafen.BaseApplication
import com.valsafen.base.widget.McDialog
import com.valsafen.base.widget.SingleConfirmBlueDialog
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.CryptoUtils
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.network.business.entity.dynamic.DYNAMIC_FOLLOW
import com.valsafen.network.business.entity.dynamic.DYNAMIC_GIFT
import com.valsafen.network.business.entity.dynamic.DYNAMIC_LIKE
import com.valsafen.network.business.entity.dynamic.DYNAMIC_MSG
import com.valsafen.network.business.entity.dynamic.DynamicDelEvent
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.business.entity.dynamic.DynamicUpdateStatusEvent
import com.valsafen.network.business.entity.dynamic.DynamicVideoDownloadEvent
import com.valsafen.network.business.entity.dynamic.ShareInfoBean
import com.valsafen.network.business.repository.TYPE_DISS_FOLLOW
import com.valsafen.network.business.repository.TYPE_FOLLOW
import com.valsafen.share.DynamicShareDialog
import com.valsafen.share.ShareViewModel
import com.valsafen.utils.ChatRoomUtils
import dagger.hilt.android.AndroidEntryPoint
import dynamicbinding.DynamicVideoBinding
import app.user.AppConfigManager
import app.user.PlayerHolder
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ixsafen.dynamic.viewpagerlayoutmanager.PageChangeListener
import com.ixsafen.dynamic.video.VideoViewUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.nav.DynamicRouter
import app.nav.MineRouter
import app.nav.LoginRouter
import app.json.MCJsonUtil
import xyz.doikki.videocontroller.TikTokController
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.PrepareView
import com.ixsafen.dynamic.widget.VodControlView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * The lint suppression covers the full-list notify in the first-page observer. The fragment is
 * Hilt-injected and also receives ARouter injection in onCreate.
 */
@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class DynamicVideoFragment : Hilt_DynamicVideoFragment() {

    /**
     * Every item is cast to DynamicListBean throughout the fragment, so the adapter must only ever
     * hold that type.
     */
    val adapter by lazy { DynamicVideoAdapter() }
    /**
     * This is created lazily on first use in setupList, so mActivity must already be available
     * when the view is built.
     */
    val layoutManager by lazy { ViewPagerLayoutManager(mActivity) }
    private val dynamicViewModel by viewModels<DynamicViewModel>()
    private val shareViewModel by viewModels<ShareViewModel>()
    lateinit var viewBinding: DynamicVideoBinding

    /**
     * The type comes from the arguments. When it is 0, the cached list for the current user is
     * shown before the first network response arrives.
     */
    private var type = 0
    private var currentMediaUrl: String? = null
    private var currentBean: DynamicListBean? = null

    /**
     * There is one player for the whole list. It is created in createPlayer, moved between page
     * containers, and set to null in onDestroyView.
     */
    private var videoView: VideoView? = null
    private var tikTokController: TikTokController? = null
    private var errorView: ErrorView? = null
    /**
     * The paging state is page plus lastDynamicId, the cursor. After every non-empty response the
     * cursor becomes the last item's id, and refresh resets them to 1 and "0".
     */
    private var page = 1
    private var lastDynamicId: String = "0"
    /**
     * This is sent unchanged with every list request. It stays "0" unless a non-empty id was
     * passed in the arguments.
     */
    private var sourceDynamicId: String = "0"
    /**
     * playingPosition is -1 while nothing is attached. focusedPosition is the page that onResume
     * restarts.
     */
    private var playingPosition = -1
    private var focusedPosition = -1

    /**
     * When release moves the player to idle, this listener detaches the view. It reads
     * playingPosition before clearing it, so if page 3 was playing and onPause released it,
     * focusedPosition becomes 3 and onResume plays page 3 again.
     */
    private val stateChangeListener = object : BaseVideoView.SimpleOnStateChangeListener() {
        override fun onPlayStateChanged(playState: Int) {
            if (playState == BaseVideoView.STATE_IDLE) {
                videoView?.let { VideoViewUtils.removeFromParent(it) }

                focusedPosition = playingPosition
                playingPosition = -1
            }
        }
    }

    private val pageChangeListener = object : PageChangeListener {
        override fun onPageRelease(isNext: Boolean, position: Int) {}

        override fun onInitComplete() {}

        // Returning early when the page is already playing keeps a re-selection from restarting
        // the video.
        override fun onPageSelected(position: Int, isBottom: Boolean) {
            if (position == playingPosition) return

            playAtPosition(position)
        }
    }

    companion object {
        /**
         * initView reads back these two argument keys under the same names.
         */
        fun newInstance(type: Int, dynamicId: String): DynamicVideoFragment {
            return DynamicVideoFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_type", type)
                    putString("extra_dynamic_id", dynamicId)
                }
            }
        }
    }

    /**
     * The order matters. The list and player must exist before observeViewModel, because its last
     * line fires the first request, and results may call playAtPosition.
     */
    private fun initView() {
        type = arguments?.getInt("extra_type", 0)!!
        arguments?.getString("extra_dynamic_id")?.let {
            if (it.isNotEmpty()) {
                sourceDynamicId = it
            }
        }
        setupList()
        createPlayer()
        observeViewModel()

        if (type == 0) {
            val user = UserSession.getUserInfo()
            // With no logged-in user, the cache lookup falls back to uid 0.
            val list = DynamicListCache.getCachedList(user?.uid ?: 0)
            if (list.isNotEmpty()) adapter.setList(list)
        }
    }

    private fun setupList() {
        layoutManager.setPageListener(pageChangeListener)
        viewBinding.recyclerView.also {
            // A null item animator means payload-based partial updates, such as a like count,
            // redraw in place without a change animation.
            it.setHasFixedSize(true)
            it.itemAnimator = null
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.setPadding(0, 0, 0, 0)
        }

        // A pull-to-refresh resets to page 1. refresh also clears the cursor and the no-more-data
        // flag.
        viewBinding.refreshLayout.setOnRefreshListener {
            page = 1
            refresh()
        }
        viewBinding.refreshLayout.setOnLoadMoreListener {
            // The page counter is incremented before the request, so it already holds the new page
            // number when the response observer checks whether page == 1.
            loadPage(++page)
        }

        // The item-child listener below receives clicks only for these view ids.
        adapter.addChildClickViewIds(
            R.id.mine_iv_avatar,
            R.id.video_rl_relation,
            R.id.video_ll_like,
            R.id.video_ll_msg,
            R.id.video_ll_gift,
            R.id.video_ll_vote,
            R.id.video_ll_share,
            R.id.video_container
        )

        adapter.setOnItemChildClickListener { adapter, view, position ->

            if (view.id == R.id.video_container) {
                // A tap on the video area toggles between playing and paused. Any other state,
                // such as idle after a release, starts playback at the tapped position.
                val state = videoView?.currentPlayState

                if (state == BaseVideoView.STATE_PLAYING) {
                    videoView?.pause()
                } else if (state == BaseVideoView.STATE_PAUSED) {
                    videoView?.resume()
                } else {
                    playAtPosition(position)
                }

                return@setOnItemChildClickListener
            }

            // Taps on anything other than the video container pass through this login-state check
            // before any item action runs.
            if (UserSession.isLoggedIn()) return@setOnItemChildClickListener LoginRouter.openLoginCancelable(true)
            val item = adapter.getItem(position) as DynamicListBean
            if (view.id == R.id.mine_iv_avatar) {
                // When userStatus is 3, the avatar enters the user's room instead of opening a
                // profile. The flag says whether the shared player is already on that room id.
                if (item.info.userStatus == 3) {
                    val enterRoomParams = EnterRoomParams(
                        item.info.streamId,
                        item.info.uid, item.info.roomId,
                        item.info.avatar, PlayerHolder.getInstance().position == item.info.roomId.toLong(),
                        type = item.info.roomType,
                        from = "dynamic"
                    )
                    ChatRoomUtils.enterRoom(
                        enterRoomParams
                    )
                    return@setOnItemChildClickListener
                }
                // 有故事
                if (item.info.isHaveStory) {

                    // The story route takes a JSON array of uid strings, here with one element,
                    // and start index 0. Clearing isHaveStory and notifying with the "isHaveStory"
                    // payload redraws only that part of the item.
                    val list = ArrayList<String>()
                    list.add(item.info.uid.toString())
                    // 跳转故事列表
                    val uidListJson = JSON.toJSONString(list)
                    DynamicRouter.openStoryDetail(uidListJson, 0)
                    item.info.isHaveStory = false
                    adapter.notifyItemChanged(position, "isHaveStory")
                } else {
                    MineRouter.navigateToUserDetails(item.info.uid)
                }
            } else if (view.id == R.id.video_rl_relation) {
                // The request type comes from the current follow flag. The position is passed
                // along so the observer can patch the same row.
                dynamicViewModel.dynamicUserFollow(item.info.uid, if (!item.info.isFollow) TYPE_FOLLOW else TYPE_DISS_FOLLOW, position)
            } else if (view.id == R.id.video_ll_like) { // 点赞
                // The current isLike is passed in, and the like observer flips the state based on
                // this prior value.
                dynamicViewModel.dynamicLike(item.dynamicId, item.isLike, position)
            } else if (view.id == R.id.video_ll_msg) {
                DynamicVideoDetailDialog.newInstance(item.dynamicId, item).show(mActivity.supportFragmentManager, "DynamicVideoDetailDialog")
            } else if (view.id == R.id.video_ll_gift) {
                // dynamicId must be numeric, or parseInt throws. The callback adds the sent count
                // to the local reward total rather than reloading the item.
                val giftDialog = DynamicGiftDialog.newInstance(Integer.parseInt(item.dynamicId), position)
                giftDialog.setGiftSentCallback { _, _, giftCount ->
                    item.dynamicRewardNum += giftCount
                    this.adapter.notifyItemChanged(position, "gift_count")
                }
                giftDialog.show(mActivity.supportFragmentManager, "dynamicGiftDialog")
            } else if (view.id == R.id.video_ll_vote) { // 投票
                val voteDialog = DynamicVoteDialog.create(Integer.parseInt(item.dynamicId), position)
                // A vote adds to voteNum, marks the item as voted, and redraws through the same
                // "gift_count" payload used for gifts.
                voteDialog.setCallback { _, _, voteAmount ->
                    item.voteNum += voteAmount
                    item.isVoted = true
                    this.adapter.notifyItemChanged(position, "gift_count")
                }
                voteDialog.show(mActivity.supportFragmentManager, "dynamicVoteDialog")
            } else if (view.id == R.id.video_ll_share) {
                // The item is serialized to JSON and AES-encrypted before it goes to the share
                // dialog. The boolean argument is true only for dynamicType 3 or 4.
                val itemJson = CryptoUtils.encryptAes(MCJsonUtil.toJson(item))
                val postkey = AppConfigManager.getAppConfig()?.h5Management?.dynamicState + "?v="
                val dialog = DynamicShareDialog.newInstance(
                    item.isMyself, item.isTopping, item.isDynamicAdmin, item.dynamicId, postkey, itemJson!!, item.dynamicType == 3 || item.dynamicType == 4,
                    2, item.eventType
                )
                dialog.setShareListener(object : DynamicShareDialog.ShareListener {

                    // Each action is handled, then the share dialog is dismissed at the end. The
                    // download case can leave early, as noted inside it.
                    override fun onShare(action: Int) {
                        when (action) {
                            // For actions 0 to 3, an event post (eventType 1) reports a share with
                            // kind 1. A result of 1 then produces the share-success toast in
                            // observeViewModel.
                            0, 1, 2, 3 -> {
                                if (item.eventType == 1) {
                                    shareViewModel.dynamicEventShare(item.dynamicId, 1)
                                }
                            }
                            6 -> {
                                // Action 6 opens the filter dialog in mode 1, seeded with the
                                // current comment limit, and the chosen status is sent as the new
                                // comment setting.
                                val dialog = DynamicPostCommentDialog.newInstance(1, item.dynamicCommentLimit)
                                dialog.setListener(object : DynamicPostCommentDialog.OnFilterSelectedListener {
                                    override fun onFilterSelected(type: Int, status: Int, content: String) {
                                        dynamicViewModel.changeDynamicComment(item.dynamicId, status, position)
                                    }
                                })
                                dialog.show(childFragmentManager, "DynamicPostCommentDialog")
                            }
                            5 -> {
                                // Action 5 uses the same dialog in mode 0, seeded with the current
                                // visibility, and the chosen status is sent as the new visibility.
                                val dialog = DynamicPostCommentDialog.newInstance(0, item.dynamicVisible)
                                dialog.setListener(object : DynamicPostCommentDialog.OnFilterSelectedListener {
                                    override fun onFilterSelected(type: Int, status: Int, content: String) {
                                        dynamicViewModel.changeDynamicVisible(item.dynamicId, status, position)
                                    }
                                })
                                dialog.show(childFragmentManager, "DynamicPostCommentDialog")
                            }
                            11 -> { // 下载
                                if (item.eventType == 1) {
                                    ToastUtils.showShort(getString(R.string.dynamic_can_not_download))
                                    // return leaves onShare, so the dismiss below is skipped
                                    // and the share dialog stays open behind the toast.
                                    return
                                }
                                // The download itself is not done here. An event carrying the
                                // first media URL and the id is posted for another subscriber to
                                // handle.
                                downloadDynamic(item)
                            }
                            12 -> {
                                // A successful hide is turned into a DynamicDelEvent by the
                                // observer, so the item is removed through onDynamicPostDel.
                                dynamicViewModel.dynamicHide(item.dynamicId, true, position)
                            }
                            4, 9 -> { // 置顶
                                // The current pin state is sent, and the top observer stores its
                                // inverse. For example, true becomes unpinned.
                                dynamicViewModel.dynamicTop(item.dynamicId, item.isTopping)
                            }
                            10 -> { // 分享
                                val forwardInfo = item.forwardInfo
                                // The forwarded-post fields default to empty strings when there is
                                // no nested info. The cover prefers a non-blank videoFirstPin and
                                // otherwise uses the first media entry.
                                var forwardDynamicId: String? = ""
                                var forwardNickName: String? = ""
                                var forwardContent: String? = ""
                                var forwardCover: String? = ""
                                val info = forwardInfo?.info
                                if (info != null) {
                                    forwardDynamicId = info.dynamicId
                                    forwardNickName = info.info?.nickName ?: ""
                                    forwardContent = info.dynamicContent
                                    if (!info.dynamicMedia.isNullOrEmpty()) {
                                        val firstPin = info.videoFirstPin
                                        forwardCover = if (!firstPin.isNullOrBlank()) firstPin else info.dynamicMedia!![0]
                                    }
                                }
                                DynamicRouter.openDynamicFriendSelectWithInfo(
                                    1,
                                    ShareInfoBean(
                                        item.dynamicId, item.info.avatar, item.info.nickName, item.dynamicType,
                                        item.dynamicContent, item.dynamicMedia, item.width.toDouble(), item.height.toDouble(),
                                        item.videoFirstPin, forwardDynamicId, forwardNickName, forwardContent,
                                        forwardCover
                                    )
                                )
                            }
                            7 -> { // 删除
                                // Deletion runs only from the dialog's confirm button. The delete
                                // observer then removes the row at this captured position.
                                val dialog = McDialog()
                                dialog.setContent(ContextUtils.getString(R.string.dynamic_delete_content))
                                dialog.setFirstButton(ContextUtils.getString(com.valsafen.common.R.string.common_confirm)) {
                                    dynamicViewModel.dynamicDel(item.dynamicId, position)
                                }
                                dialog.showNow(childFragmentManager, "dynamicDelDialog")
                            }
                            13 -> { // 转发
                                // When the check passes, the observer opens the post editor with
                                // the second value of the result pair.
                                dynamicViewModel.checkFroward(1, item)
                            }
                            8 -> { // 举报
                                // The id must parse as an integer, as with gifts and votes.
                                val dialog = DynamicReportDialog.newInstance(Integer.parseInt(item.dynamicId), item.info.uid)
                                dialog.show(childFragmentManager, "DynamicReportDialog")
                            }
                        }
                        dialog.dismissAllowingStateLoss()
                    }
                })
                dialog.show(childFragmentManager, "DynamicShareDialog")
            }
        }

    }

    private fun createPlayer() {
        // One looping player gets a TikTokController carrying an error view and a VodControlView.
        // Orientation handling is turned off, and releasePlayer forces portrait instead.
        videoView = VideoView(mActivity)
        videoView?.setLooping(true)
        videoView?.setOnStateChangeListener(stateChangeListener)

        tikTokController = TikTokController(mActivity)

        errorView = ErrorView(activity)
        tikTokController?.addControlComponent(errorView)
        val mVodControlView = VodControlView(mActivity)
        // When VodControlView fires this listener for an event post, a kind-2 report is sent for
        // the playing item. The bounds check covers playingPosition -1 and a list that has shrunk.
        mVodControlView.setVideoPlay50Listener {
            if (playingPosition < 0 || adapter.data.size <= playingPosition) return@setVideoPlay50Listener
            val item = adapter.data[playingPosition] as DynamicListBean
            if (item.eventType == 1) {
                shareViewModel.dynamicEventShare(item.dynamicId, 2)
            }
        }
        tikTokController?.addControlComponent(mVodControlView)
        tikTokController?.setEnableOrientation(false)

        videoView?.setVideoController(tikTokController)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so none runs after onDestroyView. The final
     * call issues the first request with page 1 and cursor "0", unless the cached list already
     * changed nothing.
     */
    private fun observeViewModel() {
        shareViewModel.shareEventLiveData.observe(viewLifecycleOwner) { i ->
            if (isAdded && !isDetached) {
                when (i) {
                    1 -> ContextUtils.showToast(mActivity, getString(R.string.dynamic_share_success_vote_count_and_one))
                    2 -> ContextUtils.showToast(mActivity, getString(R.string.dynamic_watch_success_vote_count_and_one))
                }
            }
        }
        // The result pair is (id, previous pin state). A linear search finds the row by id and
        // stores the inverted state before redrawing it.
        dynamicViewModel.dynamicTopLiveData.observe(viewLifecycleOwner) {
            ContextUtils.showToast(mActivity, getString(R.string.dynamic_status_modify_success))
            val id = it.first
            val wasTopping = it.second
            var position = 0
            for (i in 0 until adapter.data.size) {
                if ((adapter.data[i] as DynamicListBean).dynamicId == id) {
                    position = i
                    (adapter.data[i] as DynamicListBean).isTopping = !wasTopping
                    break
                }
            }
            adapter.notifyItemChanged(position)
        }
        dynamicViewModel.dynamicHideLiveData.observe(viewLifecycleOwner) {
            EventBus.getDefault().post(DynamicDelEvent(it.first))
            // The preference defaults to true, so the confirmation dialog shows until that flag is
            // stored as false. After that a short toast is used.
            if (PrefsHelper.getInstance().getBoolean("moment_blocking_dialog", true)) {
                SingleConfirmBlueDialog.newInstance(getString(R.string.dynamic_tips), getString(R.string.dynamic_moments_blocking_is_successful))
                    .showNow(childFragmentManager, "SingleConfirmBlueDialog")
            } else {
                ContextUtils.showToast(mActivity, getString(R.string.dynamic_success))
            }
        }

        dynamicViewModel.dynamicLikeLiveData.observe(viewLifecycleOwner) {
            // The result triple carries the prior like state and the row position. For example,
            // wasLiked true with 10 likes leaves the row unliked with 9.
            val wasLiked = it.second
            val i = it.third
            // Positions were captured at click time. The list may have been refreshed or shortened
            // since, so an out-of-range position is ignored.
            if (adapter.data.isEmpty()) return@observe
            if (i >= adapter.data.size) return@observe
            if (wasLiked) {
                (adapter.getItem(i) as DynamicListBean).isLike = false
                (adapter.getItem(i) as DynamicListBean).dynamicLikeNum--
            } else {
                (adapter.getItem(i) as DynamicListBean).isLike = true
                (adapter.getItem(i) as DynamicListBean).dynamicLikeNum++
            }
            adapter.notifyItemChanged(i, "like_status")
        }
        dynamicViewModel.dynamicUserFollowLiveData.observe(viewLifecycleOwner) {
            if (adapter.data.isEmpty()) return@observe
            if (it >= adapter.data.size) return@observe
            (adapter.getItem(it) as DynamicListBean).info.isFollow = true
            adapter.notifyItemChanged(it, "follow")
        }
        dynamicViewModel.dynamicDelLiveData.observe(viewLifecycleOwner) {
            if (adapter.data.isEmpty()) return@observe
            if (it.second >= adapter.data.size) return@observe
            // The row is removed by the position captured when delete was confirmed.
            adapter.removeAt(it.second)
        }
        dynamicViewModel.dynamicChangeVisibleLiveData.observe(viewLifecycleOwner) {
            ContextUtils.showToast(mActivity, getString(R.string.dynamic_status_modify_success))
            val visible = it.second
            val i = it.third
            if (adapter.data.isEmpty()) return@observe
            if (i >= adapter.data.size) return@observe
            (adapter.data[i] as DynamicListBean).dynamicVisible = visible
            adapter.notifyItemChanged(i)
        }
        dynamicViewModel.dynamicChangeCommentLiveData.observe(viewLifecycleOwner) {
            ContextUtils.showToast(mActivity, getString(R.string.dynamic_status_modify_success))
            val status = it.second
            val i = it.third
            if (adapter.data.isEmpty()) return@observe
            if (i >= adapter.data.size) return@observe
            (adapter.data[i] as DynamicListBean).dynamicCommentLimit = status
            adapter.notifyItemChanged(i)
        }
        dynamicViewModel.dynamicListErrorLiveData.observe(viewLifecycleOwner) {
            // A load error replaces the list's empty view with the error text and stops any active
            // refresh or load-more indicator.
            val binding = FullScreenEmptyBinding.inflate(LayoutInflater.from(context))
            binding.tvEmptyContent.text = it
            adapter.setEmptyView(binding.root)
            finishRefresh()
        }
        dynamicViewModel.dynamicListLiveData.observe(viewLifecycleOwner) { data ->

            if (page == 1) {
                if (data.isEmpty()) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                    val view = LayoutInflater.from(context).inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(view)
                } else {
                    adapter.removeEmptyView()
                    adapter.setList(data)
                    // The 500 ms delay gives the new rows time to lay out. Otherwise
                    // playAtPosition would find no bound view and return without playing.
                    viewBinding.recyclerView.postDelayed({
                        focusedPosition = 0
                        playAtPosition(focusedPosition)
                    }, 500)

                }
            } else {
                adapter.addData(data)
            }

            if (data.isNotEmpty()) {
                // The cursor advances only on non-empty pages, so an empty later page keeps the
                // previous last id.
                lastDynamicId = data.last().dynamicId;
            }

            finishRefresh()

            // A page shorter than 15 items ends loading. For example, 12 items sets no-more-data
            // until refresh clears it.
            if (data.size < 15) {
                finishLoad(true)
            }
        }

        // A generic error also stops both indicators, so the refresh spinner cannot stay stuck.
        dynamicViewModel.errorLiveData.observe(viewLifecycleOwner) {
            finishRefresh()
            ContextUtils.showToast(mActivity, it)
        }
        dynamicViewModel.dynamicCheckFrowardLiveData.observe(viewLifecycleOwner) {
            DynamicRouter.openDynamicPostWithDetail(it.second)
        }

        dynamicViewModel.getDynamicList(lastDynamicId, sourceDynamicId, page)
    }

    /**
     * Only the indicator that is actually active is finished, because refresh and load-more share
     * this method.
     */
    private fun finishRefresh() {
        if (viewBinding.refreshLayout.isRefreshing) {
            viewBinding.refreshLayout.finishRefresh()
        }
        if (viewBinding.refreshLayout.isLoading) {
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    private fun finishLoad(isEnd: Boolean) {
        viewBinding.refreshLayout.setNoMoreData(isEnd)
    }

    private fun loadPage(pageNo: Int) {
        dynamicViewModel.getDynamicList(lastDynamicId, sourceDynamicId, pageNo)
    }

    private fun refresh() {
        // Clearing no-more-data re-enables load-more after an earlier short page.
        finishLoad(false)

        page = 1
        lastDynamicId = "0";
        dynamicViewModel.getDynamicList(lastDynamicId, sourceDynamicId, page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The EventBus registration follows the view lifecycle. It is registered here and undone
        // in onDestroyView, and it happens before initView so events are already received once the
        // list exists.
        EventBus.getDefault().register(this)
        viewBinding = DynamicVideoBinding.inflate(layoutInflater)
        initView()
        return viewBinding.root
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Listeners are cleared before release, so the idle callback does not touch positions
        // while the view is being torn down. After release the fields are set to null, and the
        // page listener is detached so no selection reaches a released player.
        videoView?.apply {
            clearOnStateChangeListeners()
            release()
            if (isFullScreen) stopFullScreen()
        }
        videoView = null
        tikTokController = null
        errorView = null

        VideoViewManager.instance().removeAll()
        layoutManager.setPageListener(null)
        super.onDestroyView()
    }

    /**
     * The player is released and portrait orientation is restored. playingPosition becomes -1, so
     * the next playAtPosition does not release again and does not treat the same page as already
     * playing.
     */
    private fun releasePlayer() {
        videoView?.release()
        if (mActivity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        playingPosition = -1
    }

    /**
     * focusedPosition is -1 until some page has played and gone idle. In that case nothing is
     * restarted.
     */
    override fun onResume() {
        super.onResume()

        val targetPos = focusedPosition
        if (targetPos == -1) return

        playAtPosition(targetPos)
    }

    override fun onPause() {
        super.onPause()

        // Releasing on pause sends the player to idle, which stores the page for onResume through
        // the state listener.
        releasePlayer()
    }

    /**
     * The steps are: skip if this page is already playing, release the current playback, validate
     * the item and its media, and look up the bound preview and container. Then the shared player
     * is moved into the container, started, and recorded as playing.
     */
    private fun playAtPosition(position: Int) {
        if (playingPosition == position) return

        if (playingPosition != -1) releasePlayer()

        if (adapter.data.size <= position) return

        val item = adapter.data[position] as DynamicListBean

        if (item.dynamicMedia.isNullOrEmpty()) return

        // The view is recorded as soon as the item has media, even if the row turns out not to be
        // bound below.
        DynamicViewsRepository.recordView(item.dynamicId.toInt())

        val mediaUrl = item.dynamicMedia[0]

        // The first media entry is played through the image loader's proxy URL rather than
        // directly.
        val videoUrl = BaseApplication.getImageLoader(mActivity).getProxyUrl(mediaUrl);

        if (videoView == null) return
        videoView?.setUrl(videoUrl)

        // Both views exist only while the row is bound. If either is missing, the method returns
        // with playingPosition left as it was.
        if (adapter.getViewByPosition(position, R.id.video_view) == null) return
        val preview = adapter.getViewByPosition(position, R.id.video_view) as PrepareView

        if (adapter.getViewByPosition(position, R.id.video_container) == null) return
        val container = adapter.getViewByPosition(position, R.id.video_container) as FrameLayout

        tikTokController?.addControlComponent(preview, true)
        // The player is detached from any earlier page and inserted at index 0, so it draws
        // beneath the container's other children.
        VideoViewUtils.removeFromParent(videoView)
        container.addView(videoView, 0)
        VideoViewManager.instance().add(videoView, "list")

        currentMediaUrl = mediaUrl
        currentBean = item

        videoView?.start()

        // playingPosition is set only after start, so every early return above leaves it
        // unchanged.
        playingPosition = position


    }

    private fun downloadDynamic(bean: DynamicListBean) {
        // A post with no media is ignored, and otherwise the first media URL is sent.
        if (bean.dynamicMedia.isNullOrEmpty()) return
        EventBus.getDefault().post(DynamicVideoDownloadEvent(bean.dynamicMedia[0], bean.dynamicId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicPostDel(event: DynamicDelEvent) {
        // Only the first row with a matching id is removed. An id not in the list changes nothing.
        var position = -1
        for (i in 0 until adapter.data.size) {
            if ((adapter.data[i] as DynamicListBean).dynamicId == event.dynamicId) {
                position = i
                break
            }
        }
        if (position != -1) {
            adapter.removeAt(position)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicChangeStatus(event: DynamicUpdateStatusEvent) {
        // 同步点赞状态 或 评论数量
        for (i in 0 until adapter.data.size) {
            val item = adapter.data[i] as DynamicListBean
            if (event.type == DYNAMIC_FOLLOW) {
                if (item.info.uid.toString() == event.dynamicId) {
                    item.info.isFollow = true
                }
                adapter.notifyItemChanged(i, "follow")
                continue
            }
            if (event.type == DYNAMIC_GIFT) {
                if (item.dynamicId == event.dynamicId) {
                    // Gift and comment counts are replaced with the event's number. A like event
                    // instead adjusts the count by one according to status.
                    item.dynamicRewardNum = event.number
                    adapter.notifyItemChanged(i, "gift_count")
                    return
                }
            }

            if (event.type == DYNAMIC_MSG) {
                if (item.dynamicId == event.dynamicId) {
                    item.dynamicCommentNum = event.number
                    adapter.notifyItemChanged(i, "comment_count")
                    return
                }
            }

            if (event.type == DYNAMIC_LIKE) {
                val status = event.status
                if (item.dynamicId == event.dynamicId) {
                    if (status!!) {
                        (adapter.getItem(i) as DynamicListBean).isLike = true
                        (adapter.getItem(i) as DynamicListBean).dynamicLikeNum++
                    } else {
                        (adapter.getItem(i) as DynamicListBean).isLike = false
                        (adapter.getItem(i) as DynamicListBean).dynamicLikeNum--
                    }
                    adapter.notifyItemChanged(i, "like_status")
                    return
                }
            }
        }
    }

}
