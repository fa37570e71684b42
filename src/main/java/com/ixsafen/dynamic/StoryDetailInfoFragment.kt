/*
 * Shows one story, either a still image or an mp4 video, with its comments and likes, and lets the
 * viewer like, comment, reply, send a gift, share or manage it. onViewCreated builds the player,
 * reads the arguments set by newInstance, binds clicks, sets up the list and registers the
 * StoryViewModel and DynamicViewModel observers. The comment response triggers the like request,
 * and the adapter is filled once with both. Video completion and the countdown for non-video
 * stories both post StoryCurrentEvent on EventBus. Playback starts in onResume only for the page
 * whose owner uid matches the activity's pendingPosition, and stops on pause and destroy.
 */
package com.ixsafen.dynamic

import com.ixsafen.dynamic.video.setCover
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.user.AppConfigManager
import app.user.UserSession
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.activity.StoryDetailActivity
import com.ixsafen.dynamic.adapter.StoryCommentAdapter
import com.ixsafen.dynamic.dialog.DynamicGiftDialog
import com.ixsafen.dynamic.dialog.DynamicPostCommentDialog
import com.ixsafen.dynamic.dialog.DynamicReportDialog
import com.ixsafen.dynamic.util.TimeAgoFormatter
import com.ixsafen.dynamic.vm.DynamicViewModel
import com.ixsafen.dynamic.vm.StoryViewModel
import com.valsafen.BaseApplication
import com.valsafen.base.widget.McDialog
import com.valsafen.common.utils.CryptoUtils
import com.valsafen.common.utils.KeyboardUtils
import com.valsafen.common.utils.getAppString
import com.valsafen.common.utils.isFragmentAlive
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.common.utils.showToast
import com.valsafen.im.service.IIMService
import com.valsafen.im.service.model.ChatReceiverUserInfo
import com.valsafen.network.business.entity.dynamic.DynamicUserInfoBean
import com.valsafen.network.business.entity.dynamic.DynamicVideoDownloadEvent
import com.valsafen.network.business.entity.dynamic.ShareInfoBean
import com.valsafen.network.business.entity.dynamic.StoryCommentBean
import com.valsafen.network.business.entity.dynamic.StoryCurrentEvent
import com.valsafen.network.business.entity.dynamic.StoryInfo
import com.valsafen.network.business.entity.dynamic.StoryRemoveEvent
import com.valsafen.network.business.entity.dynamic.StoryShareInfo
import com.valsafen.network.business.entity.dynamic.StoryUserListInfo
import com.valsafen.share.DynamicShareDialog
import dagger.hilt.android.AndroidEntryPoint
import app.dynamic.binding.StoryDetailInfoBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.json.MCJsonUtil
import com.alibaba.android.arouter.launcher.ARouter
import app.nav.DynamicRouter
import app.nav.MineRouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixsafen.dynamic.video.VideoViewUtils
import xyz.doikki.videocontroller.TikTokController
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager
import org.greenrobot.eventbus.EventBus
/**
 * mActivity, showProgress2 and dismissProgress2 are not declared in this class, so they come from
 * its base class chain.
 */
@AndroidEntryPoint
class StoryDetailInfoFragment : Hilt_StoryDetailInfoFragment() {


    companion object {
        /**
         * Stores the story, its owner and the self and admin flags in arguments. initView reads
         * them back under the same four keys, so changing a key here means changing it there too.
         */
        fun newInstance(
            storyInfo: StoryInfo,
            userInfo: StoryUserListInfo,
            isSelf: Boolean,
            isAdmin: Boolean
        ): StoryDetailInfoFragment {
            val fragment = StoryDetailInfoFragment()
            val args = Bundle()
            args.putParcelable("params_story", storyInfo)
            args.putParcelable("params_user", userInfo)
            args.putBoolean("params_self", isSelf)
            args.putBoolean("params_admin", isAdmin)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: StoryDetailInfoBinding

    /**
     * Set by the reply icon and sent with storyAddComment. It is reset to 0 after a comment is
     * added and on IME_ACTION_DONE.
     */
    private var replyCommentId: Int = 0  // 0表示直接评论，非0表示回复特定评论

    /**
     * Filled from arguments in initView and dereferenced with !! in most methods below, which
     * assume both are set after onViewCreated.
     */
    private var storyInfo: StoryInfo? = null
    private var userInfo: StoryUserListInfo? = null
    private var isSelf: Boolean = false
    private var isAdmin: Boolean = false

    /**
     * The player, controller and error view are created in initVideoPlayer and nulled in
     * onDestroyView. playStoryMedia and startDisplayTimer return early when videoView is null.
     */
    private var videoView: VideoView? = null

    private var videoController: TikTokController? = null

    private var errorView: ErrorView? = null

    // 倒计时器
    private var countDownTimer: CountDownTimer? = null

    /**
     * Attached in initVideoPlayer. When the player reports idle, it is detached from its parent so
     * playStoryMedia can add it again. Completion posts StoryCurrentEvent, the same event the
     * countdown posts for non-video stories.
     */
    private val playStateListener = object : BaseVideoView.SimpleOnStateChangeListener() {

        override fun onPlayStateChanged(playState: Int) {

            if (playState == VideoView.STATE_IDLE) {
                videoView?.let { VideoViewUtils.removeFromParent(it) }
            }

            if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                EventBus.getDefault().post(StoryCurrentEvent())
            }
        }
    }


    /**
     * Resolved through ARouter when the fragment is constructed; only sendStoryToChat uses it.
     */
    private var imService: IIMService = ARouter.getInstance().navigation(IIMService::class.java)

    // 延迟初始化适配器
    val commentAdapter by lazy {
        // Created on first access in initRecyclerView. It holds comment rows and like rows; a like
        // row is a StoryCommentBean whose commentContent is null.
        StoryCommentAdapter()
    }

    private val storyViewModel: StoryViewModel by viewModels()

    private val dynamicViewModel: DynamicViewModel by viewModels()

    // 评论与点赞数据列表
    private val dataList = ArrayList<StoryCommentBean>()

    // 初始化RecyclerView
    private fun initRecyclerView() {
        // The item animator is null, so removeAt, addData and the full notifyDataSetChanged in the
        // like observer update the list without animations.
        viewBinding.commentList.apply {
            setHasFixedSize(true)
            // 禁用默认的动画
            itemAnimator = null

            layoutManager = LinearLayoutManager(context)

            adapter = commentAdapter

            // 添加滚动监听器
            addOnScrollListener(scrollListener)

            // Only these three child ids are routed to onCommentItemClick; taps elsewhere on a row
            // do nothing.
            commentAdapter.addChildClickViewIds(R.id.dynamic_iv_avatar, R.id.dynamic_iv_reply, R.id.dynamic_iv_del)

            commentAdapter.setOnItemChildClickListener { adapter, view, position ->
                onCommentItemClick(adapter, view, position)
            }
        }
    }

    // 添加滚动监听器
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Each time scrolling settles, a scroll to the bottom is queued for 2 seconds later.
            // Several quick flings queue several delayed calls, and each one rechecks attachment
            // when it runs.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 滚动停止2秒后滚动到底部
                if (isAdded && !isDetached) {
                    // The delayed lambda runs whatever happened in between, so
                    // scrollToBottomIfAttached checks isAdded again before it touches the binding.
                    ThreadUtils.runOnUiThreadDelayed({ scrollToBottomIfAttached() }, 2000L)
                }
            }
        }
    }

    // 检查页面状态后再滚动到底部
    private fun scrollToBottomIfAttached() {
        if (isAdded && !isDetached) {
            scrollToBottom()
        }
    }

    // 滚动到底部
    fun scrollToBottom() {
        // 使用SmoothScroller实现平滑滚动
        val smoothScroller = object : LinearSmoothScroller(context) {
            // calculateSpeedPerPixel returns milliseconds per pixel, so 10f makes a 300-pixel move
            // take about 3 seconds. smoothScrollEnabled is a constant true, so the speed is always
            // 10f.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return if (smoothScrollEnabled) 10f else 0f
            }
        }
        // The target is read from the adapter's data size at call time. The like observer calls
        // this right after setList, so the new rows are counted.
        smoothScroller.targetPosition = commentAdapter.data.size
        viewBinding.commentList.layoutManager?.startSmoothScroll(smoothScroller)
    }

    // 是否启用平滑滚动
    private val smoothScrollEnabled = true

    // 评论项子控件点击
    private fun onCommentItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // When the view id matches none of the three branches, nothing happens.
        val item = adapter.getItem(position) as StoryCommentBean
        when (view.id) {
            R.id.dynamic_iv_avatar -> {
                MineRouter.navigateToUserDetails(item.personInfo.uid)
            }
            R.id.dynamic_iv_reply -> {
                // Remembering this id turns the next send into a reply to this comment.
                replyCommentId = item.commentId
                // 弹出键盘
                KeyboardUtils.showKeyboard(viewBinding.commentEdit)
                viewBinding.commentEdit.requestFocus()
            }
            R.id.dynamic_iv_del -> {
                // The position is passed through so that the delete observer can remove the same
                // row once the deletion succeeds.
                storyViewModel.delStoryComment(storyInfo!!.storyId, item.commentId, position)
            }
        }
    }

    /**
     * Builds one VideoView with a TikTokController that holds an error view and VOD controls, with
     * orientation switching off. Looping is off, so playback can reach the completed state that
     * playStateListener turns into StoryCurrentEvent.
     */
    private fun initVideoPlayer(){

        // -------------- 创建播放器 --------------
        videoView = VideoView(mActivity)
        videoView!!.setLooping(false)
        videoView!!.setOnStateChangeListener(playStateListener)

        // -------------- 控制器 --------------
        errorView = ErrorView(mActivity)

        videoController = TikTokController(mActivity)

        videoController!!.addControlComponent(errorView)

        val vodControlView = VodControlView(mActivity)
        videoController!!.addControlComponent(vodControlView)


        // -------------- 组装播放器 --------------
        videoController!!.setEnableOrientation(false)

        videoView!!.setVideoController(videoController)



        viewBinding.videoContainer.setSafeClickListenerIfNone {

            // The condition reduces to storyInfo == null || storyType == 2, so taps on image
            // stories and taps with no story are ignored.
            if (storyInfo == null || storyInfo != null && storyInfo!!.storyType == 2) return@setSafeClickListenerIfNone

            // Playing pauses and paused resumes. Any other state, such as idle, completed or
            // error, restarts the media through playStoryMedia.
            when (videoView!!.getCurrentPlayState()){
                VideoView.STATE_PLAYING -> {
                    videoView!!.pause()
                }
                VideoView.STATE_PAUSED -> {
                    videoView!!.resume()
                }
                else ->{
                    if (storyInfo == null) return@setSafeClickListenerIfNone
                    playStoryMedia()
                }
            }
        }
    }


    /**
     * Every observer is bound to viewLifecycleOwner, so each one stops with the view.
     */
    private fun observeViewModels() {
        // 观察加载状态
        storyViewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if(isLoading){
                showProgress2()
            }else{
                dismissProgress2()
            }
        }
        storyViewModel.errorLiveData.observe(viewLifecycleOwner) { errorMsg ->
            if(isAdded && !isDetached){
                showToast(mActivity, errorMsg)
            }

        }

        // dataList holds only the latest comment page until the like response arrives. Each
        // comment response starts a fresh like request, so refreshing comments also refreshes
        // likes.
        storyViewModel.storyCommentListLiveData.observe(viewLifecycleOwner) { newComments ->
            // 用新数据替换原有评论数据
            dataList.clear()
            dataList.addAll(newComments)
            // Likes are fetched only after comments arrive, so likes always come after comments in
            // the adapter list. The adapter is filled only when the like list returns.
            storyViewModel.getStoryLikeList(storyInfo!!.storyId,1,1000)
        }

        // setList replaces every row. For example, 3 comments and 2 likes give 5 rows, with the
        // likes at indexes 3 and 4, and the list then scrolls to its end.
        storyViewModel.storyLikeListLiveData.observe(viewLifecycleOwner) { newComments ->
            // 点赞数据排在评论数据后面，更新适配器
            commentAdapter.setList(dataList + newComments)
            // 滚动到底部
            scrollToBottom()
        }

        // Removes the row at the position that was passed to delStoryComment, then confirms with a
        // toast.
        storyViewModel.delStoryCommentLiveData.observe(viewLifecycleOwner){ position->
            commentAdapter.removeAt(position)

            showToast(mActivity, getString(R.string.dynamic_comment_del_success))
        }

        // Updates the local story, the icon and the rows without reloading. A like appends a like
        // row for the current user; an unlike removes rows that match the current uid and have
        // null content.
        storyViewModel.userStoryLikeLiveData.observe(viewLifecycleOwner) { like ->
            storyInfo!!.like = like
            viewBinding.likeImage.setImageResource(if(like) R.drawable.icon_dynamic_story_like else R.drawable.icon_dynamic_story_unlike)
            if(like){           // 点赞，添加数据
                // With no user session, the uid falls back to 0.
                val userInfo = DynamicUserInfoBean(UserSession.getUserInfo()?.uid?:0,UserSession.getUserInfo()?.userName,UserSession.getUserInfo()?.avatar)
                // The null content is what marks this row as a like; the unlike branch relies on
                // it.
                val newComment = StoryCommentBean(0, null, 0, true, userInfo)
                commentAdapter.addData(newComment)
            }else{              // 取消点赞，删除当前用户的点赞项
                // removeIf changes the adapter's backing list directly, so notifyDataSetChanged
                // must follow. Every like row of the current user is removed, not just one.
                commentAdapter.data.removeIf { likeItem ->
                    val user = UserSession.getUserInfo()
                    user != null && likeItem.personInfo.uid == user.uid && likeItem.commentContent == null
                }
                // 通知适配器数据已改变
                commentAdapter.notifyDataSetChanged()
            }
        }

        // The order matters here. sendStoryToChat reads commentEdit before it is cleared, and
        // replyCommentId is checked before it is reset, so only direct comments are also sent to
        // the story owner as a share message.
        storyViewModel.userAddStoryCommentLiveData.observe(viewLifecycleOwner) { newComment ->
            // 在适配器中添加新评论
            commentAdapter.addData(newComment)

            // 直接评论时，同时发送快拍分享消息
            if(replyCommentId == 0){
                sendStoryToChat(viewBinding.commentEdit.text.toString())
            }
            // 清空输入框
            viewBinding.commentEdit.setText("")
            replyCommentId = 0

            showToast(mActivity, getString(R.string.dynamic_comment_add_success))
        }

        // 状态相关的观察
        dynamicViewModel.dynamicHideLiveData.observe(viewLifecycleOwner) {
            // The id arrives as the string made from storyId in showShareDialog; parseInt turns it
            // back into the Int that the event takes.
            EventBus.getDefault().post(StoryRemoveEvent(Integer.parseInt(it.first)))
        }
        dynamicViewModel.dynamicDelLiveData.observe(viewLifecycleOwner) {
            EventBus.getDefault().post(StoryRemoveEvent(Integer.parseInt(it.first)))
        }
        // Copies the new value into storyInfo once the change has succeeded.
        dynamicViewModel.dynamicChangeCommentLiveData.observe(viewLifecycleOwner) {
            storyInfo!!.dynamicCommentLimit = it.second
            showToast(mActivity, getString(R.string.dynamic_status_modify_success))
        }
        dynamicViewModel.dynamicChangeVisibleLiveData.observe(viewLifecycleOwner) {
            storyInfo!!.dynamicVisible = it.second
            showToast(mActivity, getString(R.string.dynamic_status_modify_success))
        }

        // Issued after every observer is attached. Its response starts the comment-then-like chain
        // above, loading page 1 with a size of 1000.
        storyViewModel.getStoryCommentList(storyInfo!!.storyId,1,1000)
    }

    /**
     * Null-safe: once onDestroyView has nulled videoView, this does nothing.
     */
    private fun releaseVideo() {
        videoView?.release()
    }

    /**
     * Reads back the arguments written by newInstance, then draws the header and media through
     * updateUi.
     */
    private fun initView() {

        storyInfo = arguments?.getParcelable("params_story")
        userInfo = arguments?.getParcelable("params_user")
        isSelf = arguments?.getBoolean("params_self", false)!!
        isAdmin = arguments?.getBoolean("params_admin", false)!!

        updateUi()
    }

    /**
     * Avatar, more, share, like and the editor each cancel the display timer, so a non-video story
     * does not advance while the user acts on it. The gift button does not cancel it.
     */
    fun bindClickListeners() {
        viewBinding.commentEdit.setOnEditorActionListener(editorActionListener)
        viewBinding.avatarImage.setSafeClickListenerIfNone {
            cancelTimer()
            MineRouter.navigateToUserDetails(userInfo!!.uid)
        }
        viewBinding.closeImage.setSafeClickListenerIfNone {
            mActivity.finish()
        }
        viewBinding.moreImage.setSafeClickListenerIfNone {
            cancelTimer()
            showShareDialog()
        }
        viewBinding.shareImage.setSafeClickListenerIfNone {
            cancelTimer()
            showShareDialog()
        }
        // Sends 0 when the story is already liked and 1 otherwise. The icon and rows change only
        // when userStoryLikeLiveData reports back.
        viewBinding.likeImage.setSafeClickListenerIfNone {
            storyInfo?.let { story ->
                cancelTimer()
                // 点赞
                storyViewModel.storyLike(story.storyId,if(story.like) 0 else 1)
            }
        }
        viewBinding.giftImage.setSafeClickListenerIfNone {
            storyInfo?.let { story ->
                val giftDialog = DynamicGiftDialog.newInstance(story.storyId, 0)
                // The callback is empty, so sending a gift changes nothing on this page.
                giftDialog.setGiftSentCallback { _, _, _ -> }
                giftDialog.show(mActivity.supportFragmentManager,"dynamicGiftDialog")
            }
        }
    }

    /**
     * Draws the avatar, name, relative time and like icon, then picks a media view. storyType 2
     * loads the first media entry into coverImage. Other types show videoView.
     */
    fun updateUi() {
        if(isFragmentAlive(this)){
            Glide.with(this)
                .load(userInfo!!.avatar)
                .transform(CenterCrop(), CircleCrop())
                .into(viewBinding.avatarImage)
        }

        if(isSelf){
            viewBinding.moreImage.visibility = View.VISIBLE
        }else{
            viewBinding.shareImage.visibility = View.VISIBLE
        }
        viewBinding.usernameText.text = userInfo!!.nickName

        // addTime is in seconds and the formatter takes milliseconds, so 120 becomes 120000.
        viewBinding.timeText.text = TimeAgoFormatter.formatTimeAgo(mActivity, storyInfo!!.addTime * 1000)

        viewBinding.likeImage.setImageResource(if(storyInfo!!.like) R.drawable.icon_dynamic_story_like else R.drawable.icon_dynamic_story_unlike)

        if(storyInfo != null && !storyInfo!!.storyMedia.isEmpty()){
            if(storyInfo!!.storyType == 2){
                // 赋值图片，切换可见性
                if (isFragmentAlive(this)) {
                    Glide.with(this)
                        .load(storyInfo!!.storyMedia[0])
                        .into(viewBinding.coverImage)
                }
                viewBinding.coverImage.visibility = View.VISIBLE
                viewBinding.videoView.visibility = View.GONE
            }else{
                // When this runs from onViewCreated the fragment is not resumed yet, so first
                // playback normally comes from onResume. The cast assumes the host is
                // StoryDetailActivity.
                if (isResumed && userInfo != null && userInfo!!.uid == (activity as StoryDetailActivity).pendingPosition) {
                    playStoryMedia()
                }
                viewBinding.coverImage.visibility = View.GONE
                viewBinding.videoView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * SEND posts the text only when it is non-empty, but consumes the action either way. DONE
     * discards the draft and the reply target. Other actions return false, so the default handling
     * runs. Every action that gets past the attachment check cancels the display timer.
     */
    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->

        if(!isAdded || isDetached) return@OnEditorActionListener false
        cancelTimer()
        when (actionId) {
            EditorInfo.IME_ACTION_SEND -> {
                if (viewBinding.commentEdit.text.toString().isNotEmpty()) {
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(mActivity)
                    // 添加评论
                    storyViewModel.storyAddComment(storyInfo!!.storyId,viewBinding.commentEdit.text.toString(), replyCommentId)
                }
                true
            }
            EditorInfo.IME_ACTION_DONE -> {
                // 清空输入并重置回复对象
                viewBinding.commentEdit.setText("")
                replyCommentId = 0
                true
            }
            else -> false
        }
    }

    /**
     * Calling it with no running timer just sets null again.
     */
    fun cancelTimer(){
        // 取消计时器
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Used by onResume. playStoryMedia acts only on mp4 media and startDisplayTimer only on
     * non-mp4 media, so at most one of them starts anything for a given story.
     */
    fun resumePlayback() {
        playStoryMedia()
        startDisplayTimer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = StoryDetailInfoBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * initVideoPlayer runs before initView because updateUi can reach playStoryMedia, which does
     * nothing without a videoView. initRecyclerView runs before observeViewModels, so the adapter
     * is attached when data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        initVideoPlayer()

        initView()
        bindClickListeners()

        initRecyclerView()
        observeViewModels()
    }
    /**
     * onDestroyView has already nulled videoView, so only the timer cancel takes effect here.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopPlayback()
    }

    /**
     * Shared by onPause and onDestroy: releases the player and cancels the countdown.
     */
    fun stopPlayback() {
        releaseVideo()
        cancelTimer()
    }



    /**
     * Removes the state listeners before release, so no state callback reaches the fragment while
     * it tears down. It then drops the player references and removes the list and editor
     * listeners, all before super.onDestroyView.
     */
    override fun onDestroyView() {

        videoView?.run {
            clearOnStateChangeListeners()
            release()
            if (isFullScreen()) {
                stopFullScreen()
            }
        }
        videoView = null
        videoController = null
        errorView = null
        // Clears the manager's registrations, including the one playStoryMedia adds under
        // "storyPage".
        VideoViewManager.instance().removeAll()

        cancelTimer()

        // 移除滚动监听器
        viewBinding.commentList.clearOnScrollListeners()

        // 移除EditText监听器
        viewBinding.commentEdit.setOnEditorActionListener(null)


        super.onDestroyView()
    }

    /**
     * Posts a download event with the first media URL and the story id as a string. A null or
     * empty media list posts nothing.
     */
    fun postVideoDownload(bean: StoryShareInfo) {
        bean.storyList.storyMedia?.let {
            if(it.isEmpty()) return
            val event = DynamicVideoDownloadEvent(it[0],bean.storyList.storyId.toString())
            EventBus.getDefault().post(event)
        }

    }

    // 将快拍分享到聊天；内容为空时跳转选择好友
    fun sendStoryToChat(content: String) {
        // Returns when the fragment is not added, because the rest reads adapter data and shows
        // toasts. Non-empty content goes straight to the story owner through imService, carrying
        // the first media URL, width, height and videoFirstPin. Empty content opens the friend
        // picker with the same share info.
        if(!isAdded || isDetached) return
        val bean =  StoryShareInfo(isAdmin,isSelf,storyInfo!!,userInfo!!,commentAdapter.data)
        if(content.isNotEmpty()){
            imService.sendStoryShareMessage(ChatReceiverUserInfo(userInfo!!.uid.toString(),userInfo!!.avatar,userInfo!!.nickName),ShareInfoBean(bean.storyList.storyId,bean.storyList.storyType,
                content,bean.storyList.storyMedia[0],bean.storyList.width.toDouble(),bean.storyList.height.toDouble(),bean.storyList.videoFirstPin))
            showToast(mActivity, getString(R.string.dynamic_story_message_send_success))

        }else{
            DynamicRouter.openDynamicFriendSelectWithInfo(3,ShareInfoBean(bean.storyList.storyId,bean.storyList.storyType,
                content,bean.storyList.storyMedia[0],bean.storyList.width.toDouble(),bean.storyList.height.toDouble(),bean.storyList.videoFirstPin))
        }
    }

    /**
     * Serialises the flags, story, owner and current adapter rows to JSON and encrypts that with
     * CryptoUtils.encryptAes. It passes the result, together with the configured storyShareUrl
     * followed by "?v=", to DynamicShareDialog. storyType 3 sets one of the boolean arguments.
     */
    fun showShareDialog(){
        val bean =  StoryShareInfo(isAdmin,isSelf,storyInfo!!,userInfo!!,commentAdapter.data)
        val params = CryptoUtils.encryptAes(MCJsonUtil.toJson(bean))
        val shareUrl = "${AppConfigManager.getAppConfig()?.h5Management?.storyShareUrl}?v="
        val shareDialog = DynamicShareDialog.newInstance(
            bean.myself,
            false,
            bean.dynamicAdmin,
            bean.storyList.storyId.toString(),
            shareUrl,
            params!!,
            bean.storyList.storyType == 3,
            3,
            0
        )
        shareDialog.setShareListener(object : DynamicShareDialog.ShareListener {
            override fun onShare(itemType: Int) {
                // Types not listed here fall straight through to the dismiss. Results of the
                // visibility, comment, delete and hide requests come back through the
                // dynamicViewModel observers.
                when(itemType){
                    // 设置可见范围
                    5 -> {
                        val dialog = DynamicPostCommentDialog.newInstance(0,bean.storyList.dynamicVisible)
                        dialog.setListener(object : DynamicPostCommentDialog.OnFilterSelectedListener {
                            override fun onFilterSelected(type: Int, status: Int, content: String) {
                                // Sends the chosen status; storyInfo changes only after
                                // dynamicChangeVisibleLiveData reports success.
                                dynamicViewModel.changeDynamicVisible(bean.storyList.storyId.toString(), status, 0)
                            }
                        })
                        dialog.show(childFragmentManager,"DynamicPostCommentDialog")
                    }
                    // 设置评论权限
                    6 -> {
                        val dialog = DynamicPostCommentDialog.newInstance(1,bean.storyList.dynamicCommentLimit)
                        dialog.setListener(object : DynamicPostCommentDialog.OnFilterSelectedListener {
                            override fun onFilterSelected(type: Int, status: Int, content: String) {
                                // 返回修改后的评价值
                                dynamicViewModel.changeDynamicComment(bean.storyList.storyId.toString(), status, 0)
                            }
                        })
                        dialog.show(childFragmentManager,"DynamicPostCommentDialog")
                    }
                    // 删除
                    7 -> {
                        // Deletion runs only from the confirm button. On success,
                        // dynamicDelLiveData posts StoryRemoveEvent.
                        val mcDialog = McDialog()
                        mcDialog.setTitle(getAppString(R.string.dynamic_delete_content))
                        mcDialog.setFirstButton(getAppString(com.valsafen.common.R.string.common_confirm)) { // 删除动态
                            dynamicViewModel.dynamicDel(bean.storyList.storyId.toString(), 0)
                        }
                        mcDialog.showNow(childFragmentManager,"dynamicDelDialog")
                    }
                    // 举报
                    8 -> {
                        DynamicReportDialog.newInstance(
                            bean.storyList.storyId,
                            bean.personInfo.uid
                        ).show(childFragmentManager,"DynamicReportDialog")
                    }
                    // 分享给好友
                    10 -> {
                        // Empty content makes sendStoryToChat open the friend picker instead of
                        // sending a message.
                        sendStoryToChat("")
                    }
                    // 下载
                    11 -> {
                        postVideoDownload(bean)
                    }
                    // 隐藏
                    12 -> {
                        dynamicViewModel.dynamicHide(bean.storyList.storyId.toString(), true, 0)
                    }
                }
                shareDialog.dismissAllowingStateLoss()
            }
        })
        shareDialog.show(childFragmentManager,"DynamicShareDialog")
    }

    /**
     * Advances non-video stories. With a storyDisplayLimit of 5, which is also the fallback when
     * config is missing, the timer runs 5000 ms and then posts StoryCurrentEvent. Its ticks do
     * nothing. mp4 media, an empty URL or a missing player start nothing.
     */
    fun startDisplayTimer(){
        if(storyInfo == null || storyInfo!!.storyMedia.isEmpty()) return
        val mediaUrl = storyInfo!!.storyMedia[0]
        if (videoView == null || mediaUrl.isEmpty() || mediaUrl.endsWith("mp4")) return

        val displayDuration = AppConfigManager.getAppConfig()?.storyDisplayLimit ?: 5
        // Any earlier timer is cancelled first, so only one countdown per fragment can post the
        // event.
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = object : CountDownTimer(
            displayDuration * 1000L,
            1000L
        ) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                EventBus.getDefault().post(StoryCurrentEvent())
            }
        }
        countDownTimer!!.start()
    }

    /**
     * Releases any current playback first. For an mp4 first media entry, it shows the cover, plays
     * through the proxy URL and places the VideoView at index 0 of videoContainer, beneath the
     * container's other children.
     */
    fun playStoryMedia() {
        releaseVideo()
        if(storyInfo == null || storyInfo!!.storyMedia.isEmpty()) return
        val mediaUrl = storyInfo!!.storyMedia[0]
        if (videoView == null || mediaUrl.isEmpty() || !mediaUrl.endsWith("mp4")) return

        viewBinding.videoView.setCover(mediaUrl)

        // 通过缓存代理获取播放地址
        val proxyUrl: String = BaseApplication.getImageLoader(mActivity)
            .getProxyUrl(mediaUrl)

        videoView!!.setUrl(proxyUrl)

        videoController!!.addControlComponent(viewBinding.videoView, true)

        // addView throws if the view still has a parent, so the player is detached first.
        VideoViewUtils.removeFromParent(videoView)

        viewBinding.videoContainer.addView(videoView, 0)

        // Registered under "storyPage" and cleared by removeAll in onDestroyView.
        VideoViewManager.instance().add(videoView, "storyPage")

        videoView!!.start()
    }

    /**
     * On resume, only the page whose owner uid equals the host activity's pendingPosition starts
     * playback or its timer.
     */
    override fun onResume() {
        super.onResume()
        val activity = activity as StoryDetailActivity
        if (userInfo != null && userInfo!!.uid == activity.pendingPosition) {
            resumePlayback()
        }
    }

    /**
     * Leaving the page releases the player and cancels the timer. onResume later restarts the
     * media from the beginning through playStoryMedia.
     */
    override fun onPause() {
        super.onPause()
        stopPlayback()
    }
}
