/*
 * Shows one post in full, with its author header, text, images or video, an optional reposted
 * post, counters for likes, comments, gifts and votes, and a paged comment list with replies.
 * onCreate reads the post id, builds the input box, comment list, ViewModel observers and a single
 * reusable VideoView, then binds the parcelable passed in the intent. The ViewModel later delivers
 * the fresh detail and the comment pages. Buttons and share-dialog choices call DynamicViewModel,
 * whose LiveData results update the shared dynamicBean, the adapter rows and the counters, and are
 * broadcast on EventBus. Share links are produced as two encrypted halves through ShareViewModel
 * before the share dialog opens.
 */
package com.ixsafen.dynamic.activity

import com.blankj.utilcode.util.GsonUtils
import com.ixsafen.dynamic.video.VideoViewUtils
import com.ixsafen.dynamic.video.setCover
import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.dynamic.binding.DynamicDetailBinding
import app.dynamic.binding.RoomInputBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.adapter.DynamicCommentAdapter
import com.ixsafen.dynamic.db.DynamicViewsRepository
import com.ixsafen.dynamic.dialog.DynamicGiftDialog
import com.ixsafen.dynamic.dialog.DynamicPostCommentDialog
import com.ixsafen.dynamic.dialog.DynamicReportDialog
import com.ixsafen.dynamic.dialog.DynamicVoteDialog
import com.ixsafen.dynamic.util.NetworkUtils2
import com.ixsafen.dynamic.util.TimeAgoFormatter
import com.ixsafen.dynamic.util.PhotoPreviewHelper
import com.ixsafen.dynamic.vm.DynamicViewModel
import com.ixsafen.dynamic.widget.CompleteView
import com.ixsafen.dynamic.widget.DynamicInputContainer
import com.ixsafen.dynamic.widget.ThreeGridLayout
import com.ixsafen.dynamic.widget.TitleView
import com.ixsafen.dynamic.widget.core.InputType
import com.valsafen.BaseApplication
import com.valsafen.base.R as BaseR
import com.valsafen.base.widget.McDialog
import com.valsafen.common.R as CommonR
import com.valsafen.common.model.AppConfigInfo
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.CryptoUtils
import com.valsafen.common.utils.NumberFormatter
import com.valsafen.common.utils.click
import com.valsafen.common.widget.UserLabelLayout
import com.valsafen.network.business.entity.dynamic.DYNAMIC_FOLLOW
import com.valsafen.network.business.entity.dynamic.DYNAMIC_LIKE
import com.valsafen.network.business.entity.dynamic.DYNAMIC_MSG
import com.valsafen.network.business.entity.dynamic.DynamicCommentListBean
import com.valsafen.network.business.entity.dynamic.DynamicCommentListChildBean
import com.valsafen.network.business.entity.dynamic.DynamicDelEvent
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.business.entity.dynamic.DynamicShowInputEvent
import com.valsafen.network.business.entity.dynamic.DynamicUpdateStatusEvent
import com.valsafen.network.business.entity.dynamic.DynamicUserInfo
import com.valsafen.network.business.entity.dynamic.DynamicVideoDownloadEvent
import com.valsafen.network.business.entity.dynamic.ForwardDynamicInfo
import com.valsafen.network.business.entity.dynamic.ForwardUserInfo
import com.valsafen.network.business.entity.dynamic.ShareInfoBean
import com.valsafen.network.business.repository.TYPE_FOLLOW
import com.valsafen.share.DynamicShareDialog
import com.valsafen.share.ShareViewModel
import com.yalantis.ucrop.util.DensityUtil
import app.user.AppConfigManager
import app.user.UserSession
import app.nav.DynamicRouter
import app.nav.LoginRouter
import app.nav.MineRouter
import xyz.doikki.videocontroller.PortraitWhenFullScreenController
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
/**
 * Reached through ARouter by this path. The Hilt-generated base class is typed with
 * DynamicDetailBinding, which generateViewBinding inflates, and it provides viewBinding and
 * titleBar.
 */
@Route(path = "/dynamic/activity/DynamicDetailActivity")
class DynamicDetailActivity : Hilt_DynamicDetailActivity<DynamicDetailBinding>() {

    //消息输入框管理类
    private var inputContainer: DynamicInputContainer? = null

    /**
     * Starts empty and is filled in onCreate only when the launching URI has a non-empty
     * "dynamicId" query parameter. Several handlers call dynamicId.toInt(), which throws
     * NumberFormatException unless the id is numeric.
     */
    var dynamicId: String = ""
    /**
     * The comment page last requested. Refresh resets it to 1, load-more pre-increments it, and
     * the comment-list observer treats page 1 as a full replacement and any later page as an
     * append.
     */
    private var currentPage: Int = 1
    internal val dynamicViewModel: DynamicViewModel by viewModels()

    /**
     * The first media URL of the most recent bind. When the reposted post also has media, it is
     * overwritten with the reposted media, so postVideoDownload then sends the reposted file.
     */
    private var firstMediaUrl: String = ""
    val commentAdapter by lazy { DynamicCommentAdapter() }
    val shareViewModel: ShareViewModel by viewModels()
    /**
     * viewModels() with the default key stores one ViewModel per class in the activity's
     * ViewModelStore, so this delegate and shareViewModel resolve to the same ShareViewModel
     * instance.
     */
    private val eventShareViewModel: ShareViewModel by viewModels()

    //分享数据按需准备
    private var dynamicBean: DynamicListBean? = null
    /**
     * Set only from a page-1 comment result. Its JSON is encrypted as the second half of the share
     * link, so the shared comments are the first page as last loaded.
     */
    private var commentList: List<DynamicCommentListBean>? = null
    /**
     * Cached results of the two link requests. Once both are non-empty, the more button reuses
     * them instead of asking ShareViewModel again.
     */
    private var shareLink: String? = null
    private var shareLinkMore: String? = null
    /**
     * The window's soft-input mode as read in onStart, written back in onStop so the mode chosen
     * for this screen does not outlive it.
     */
    private var savedSoftInputMode: Int = 0


    /**
     * One player instance for the whole screen. playVideo moves it between the main and the
     * reposted container, and the controller and components below are attached to it once in
     * initVideoPlayer.
     */
    private var videoView: VideoView? = null
    private var videoController: PortraitWhenFullScreenController? = null
    private var errorView: ErrorView? = null
    private var completeView: CompleteView? = null
    private var titleView: TitleView? = null

    /**
     * The order matters. dynamicId must be read before observeViewModels, which issues the detail
     * and comment requests, and initVideoPlayer must run before any bind can call playVideo.
     * LiveData only delivers to observers once the lifecycle is started, so the results land after
     * all of onCreate has finished.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.data?.let { uri ->
            uri.getQueryParameter("dynamicId")?.takeIf { it.isNotEmpty() }?.let { dynamicId = it }
        }
        ARouter.getInstance().inject(this)
        initView()
        initRecyclerView()
        observeViewModels()
        initVideoPlayer()
        // Binds the bean passed in the intent at once with playVideo=false, so the page shows
        // content before the network detail arrives and rebinds it with autoplay allowed.
        loadInitialDetail()
    }

    /**
     * Tears the player down before super.onDestroy. State listeners are cleared first so
     * videoStateListener does not run during release, and then every view and controller reference
     * is dropped so none outlives the activity.
     */
    override fun onDestroy() {
        videoView?.let { player ->
            player.clearOnStateChangeListeners()
            player.release()
            if (player.isFullScreen) {
                player.stopFullScreen()
            }
        }
        videoView = null
        videoController = null
        errorView = null
        completeView = null
        titleView = null

        // Detaches the adapter's child listener, the input container's EventBus registration and
        // both image-grid listeners, since each holds a reference back to this activity.
        commentAdapter.listener = null
        inputContainer?.unregisterEventBus(this)
        inputContainer = null

        viewBinding.gridImg.setThreeGridOnClickListener(null)
        viewBinding.gridShareImg.setThreeGridOnClickListener(null)
        PhotoPreviewHelper.release()
        // Clears every player registered with the process-wide VideoViewManager, including the
        // "dynamicDetail" entry that playVideo adds.
        VideoViewManager.instance().removeAll()
        super.onDestroy()
    }

    /**
     * Playback does not survive backgrounding. releaseVideo stops the player on every pause, and
     * after returning the user has to tap the container again to play.
     */
    override fun onPause() {
        super.onPause()
        inputContainer?.onPause(this)
        releaseVideo()
    }

    override fun onResume() {
        super.onResume()
        inputContainer?.onResume(this)
    }

    /**
     * Outside multi-window mode the window does not resize for the keyboard (ADJUST_NOTHING). In
     * multi-window mode it resizes (ADJUST_RESIZE). The previous mode is saved first so onStop can
     * restore it.
     */
    override fun onStart() {
        super.onStart()
        savedSoftInputMode = window.attributes.softInputMode
        if (isNotInMultiWindow()) {
            applySoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        } else {
            applySoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onStop() {
        super.onStop()
        inputContainer?.onStop(this)
        applySoftInputMode(savedSoftInputMode)
    }

    /**
     * Receives actions on a reply row inside a comment item. parentPosition is the comment's
     * adapter index and childPosition is the reply's index in that comment's replyList, and both
     * travel with the request so the matching LiveData observer can update the right row.
     */
    private val commentActionListener =
        object : DynamicCommentAdapter.OnChildActionListener {
            override fun onChildAction(
                action: Int,
                bean: DynamicCommentListChildBean, parentPosition: Int, childPosition: Int,
            ) {
                if (action == 1) {
                    //回复评论
                    val dynamicFriendSelectTransBean =
                        DynamicFriendSelectTransBean()
                    // Replying targets the reply's author. replyUserInfo must be non-null here, or
                    // the !! throws.
                    val replyUserInfo = bean.replyUserInfo!!
                    dynamicFriendSelectTransBean.uid = replyUserInfo.uid
                    dynamicFriendSelectTransBean.avatar = replyUserInfo.avatar
                    dynamicFriendSelectTransBean.nickName = replyUserInfo.nickName
                    // The input event is posted only while the activity is alive, so a late click
                    // during finish does not open the input box on a dying screen.
                    if (!isFinishing && !isDestroyed) {
                        EventBus.getDefault().post(
                            DynamicShowInputEvent(
                                bean.commentId, dynamicFriendSelectTransBean,
                                parentPosition, childPosition, bean.replyId
                            )
                        )
                    }
                }
                // The deletion result returns through dynamicCommentChildDelLiveData, which
                // bounds-checks both positions before removing the reply.
                if (action == 2) {
                    //删除回复评论
                    dynamicViewModel.dynamicCommentReplyDel(
                        bean.commentId!!, bean.replyId, parentPosition,
                        childPosition
                    )
                }
                // bean.like is the current state, so the ViewModel can send the opposite. The
                // observer then stores like = !wasLiked on the reply.
                if (action == 3) {
                    //点赞回复评论
                    dynamicViewModel.dynamicCommentReplyLike(
                        bean.commentId!!, bean.replyId,
                        bean.like, parentPosition, childPosition
                    )
                }
            }
        }

    /**
     * Sets up the comment RecyclerView and its pull-to-refresh / load-more layout. Requests only
     * go out here, and results arrive through dynamicCommentListLiveData in observeViewModels.
     */
    fun initRecyclerView() {
        viewBinding.recyclerComment.apply {
            setHasFixedSize(true)

            //关闭默认的局部刷新动画
            itemAnimator = null
            // Item changes use string payloads such as "hindComment" and "commentLikeNum", so the
            // adapter can rebind only part of a row, and the null itemAnimator keeps those rebinds
            // from flickering.
            layoutManager = LinearLayoutManager(context)
            adapter = commentAdapter
            // Only these five view ids inside a comment row reach the child-click listener below.
            // Taps on any other view in the row are not delivered there.
            commentAdapter.addChildClickViewIds(
                R.id.img_avatar, R.id.tv_reply, R.id.img_del,
                R.id.img_like, R.id.tv_comment_more
            )
            commentAdapter.setOnItemChildClickListener { _, view, position ->
                if (UserSession.isLoggedIn()) {
                    LoginRouter.openLoginCancelable(true)
                    return@setOnItemChildClickListener
                }
                // position comes from the adapter's own click, so getItem is expected to return a
                // row. The !! would throw if the data changed between the tap and this callback.
                val item = commentAdapter.getItem(position)!!
                when (view.id) {
                    R.id.img_avatar -> {
                        MineRouter.navigateToUserDetails(item.commentUserInfo!!.uid)
                    }

                    R.id.tv_reply -> {
                        //回复评论
                        val dynamicFriendSelectTransBean =
                            DynamicFriendSelectTransBean()
                        val commentUserInfo = item.commentUserInfo!!
                        dynamicFriendSelectTransBean.uid = commentUserInfo.uid
                        dynamicFriendSelectTransBean.avatar = commentUserInfo.avatar
                        dynamicFriendSelectTransBean.nickName = commentUserInfo.nickName

                        // A top-level reply carries only the comment id, its author and the row
                        // position, with no child position or replyId, which sets it apart from
                        // the reply-to-reply event in commentActionListener.
                        if (!isFinishing && !isDestroyed) {
                            EventBus.getDefault().post(
                                DynamicShowInputEvent(
                                    item.commentId, dynamicFriendSelectTransBean,
                                    position
                                )
                            )
                        }
                    }

                    R.id.img_del -> {
                        //删除评论
                        dynamicViewModel.dynamicCommentDel(
                            dynamicId, item.commentId!!,
                            position
                        )
                    }

                    R.id.img_like -> {
                        //点赞评论
                        dynamicViewModel.dynamicCommentLike(
                            dynamicId, item.commentId!!,
                            item.like, position
                        )
                    }

                    // The "more" link does nothing while replyList is null. Otherwise it either
                    // fetches the remaining replies or, once all are loaded, toggles hindComment
                    // to fold or unfold them.
                    R.id.tv_comment_more -> {
                        if (item.replyList != null) {
                            // With commentReplyNum = 5 and 2 replies loaded, the ViewModel is
                            // asked for the child list, and that observer replaces replyList. With
                            // 5 of 5 loaded, each tap flips hindComment and rebinds the row with
                            // the "hindComment" payload.
                            if (item.replyList!!.size == item.commentReplyNum) {
                                //多出的回复都拉下来了，收起回复
                                item.hindComment = !item.hindComment
                                commentAdapter.notifyItemChanged(position, "hindComment")
                            } else {

                                //加载更多评论回复
                                dynamicViewModel.getDynamicCommentChildList(
                                    position, dynamicId,
                                    item.commentId!!
                                )
                            }
                        }
                    }
                }
            }
            commentAdapter.setListener(commentActionListener)
            // Pull-to-refresh always reloads page 1, which the list observer treats as a full
            // replacement and as the new source of commentList for sharing.
            viewBinding.layoutRefresh.setOnRefreshListener {
                currentPage = 1
                reloadComments()
            }
            // The page is incremented before the request, so currentPage already names the page in
            // flight and the observer appends because it is no longer 1.
            viewBinding.layoutRefresh.setOnLoadMoreListener {
                loadCommentPage(++currentPage)
            }
        }
    }

    override fun generateViewBinding(): DynamicDetailBinding {
        return DynamicDetailBinding.inflate(layoutInflater)
    }

    /**
     * Builds the comment input container and wires every button in the post header and action bar.
     * Most handlers read the post through currentDynamicBean, so they act on the latest detail
     * once it has arrived, or on the intent copy before then.
     */
    private fun initView() {
        titleBar.setTitle(getString(R.string.dynamic_post_detail))
        val roomInputBinding: RoomInputBinding = viewBinding.liveLlLiveInput
        inputContainer = DynamicInputContainer(
            roomInputBinding, this, supportFragmentManager
        )
        inputContainer?.setupListeners()
        // onSend receives the raw text and the users picked for mentions, turns the mentions into
        // uid tokens, then sends either a new comment or a reply depending on commentId.
        inputContainer?.setSendListener(object : DynamicInputContainer.SendListener {
            override fun onSend(
                content: String, commentId: String?,
                atUidList: ArrayList<DynamicFriendSelectTransBean>,
                focusStart: Int, focusEnd: Int, parentPosition: Int,
                superiorName: String,
            ) {
                // Each picked user whose "@nickName" no longer appears in the text is dropped from
                // atUidList in place. Each remaining one has every occurrence replaced by a uid
                // token. For example, "hi @Ann" with Ann's uid 7 becomes "hi [uid:7]", and cuids
                // becomes "7," with a trailing comma.
                var temp = content
                val cuids = StringBuilder()
                val iterator = atUidList.iterator()
                while (iterator.hasNext()) {
                    val pair = iterator.next()
                    val mentionStr = "@" + pair.nickName
                    if (!temp.contains(mentionStr)) {
                        iterator.remove()
                    } else {
                        temp = temp.replace(mentionStr, "[uid:" + pair.uid + "]")
                        cuids.append(pair.uid.toString()).append(",")
                    }
                }

                // A null or empty commentId, as posted by the comment button, creates a top-level
                // comment. Any other id makes the text a reply, with positions and the focus range
                // passed along for the reply observer.
                if (commentId.isNullOrEmpty()) {
                    dynamicViewModel.dynamicCommentAdd(
                        atUidList, dynamicId, cuids.toString(),
                        temp
                    )
                } else {
                    dynamicViewModel.dynamicCommentReply(
                        atUidList, dynamicId, commentId, temp,
                        cuids.toString(), parentPosition, superiorName, focusStart,
                        focusEnd
                    )
                }
            }
        })
        viewBinding.mineLayoutAvatar.click {
            val bean = currentDynamicBean()
            if (bean != null) {
                MineRouter.navigateToUserDetails(bean.info.uid)
            }
        }

        viewBinding.mineLayoutUserRelationStatus.click {
            //关注用户
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@click
            }
            val bean = currentDynamicBean()
            if (bean != null) {
                // On success, dynamicUserFollowLiveData hides this follow button and broadcasts
                // DYNAMIC_FOLLOW for the author's uid.
                dynamicViewModel.dynamicUserFollow(
                    bean.info.uid, TYPE_FOLLOW,
                    0
                )
            }
        }
        viewBinding.imgLike.click {
            //动态点赞
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@click
            }
            val bean = currentDynamicBean()
            if (bean != null) {
                // The current isLike is sent, and the like observer flips it and moves the count
                // by one using the wasLiked flag it gets back.
                dynamicViewModel.dynamicLike(
                    dynamicId,
                    bean.isLike,
                    0
                )
            }
        }
        viewBinding.imgMsg.click {
            //点击评论
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@click
            }
            if (!isFinishing && !isDestroyed) {
                // The empty commentId makes onSend treat whatever is typed as a new top-level
                // comment on this post.
                EventBus.getDefault().post(DynamicShowInputEvent("", null, 0))
            }
        }
        viewBinding.imgGift.click {
            //礼物打赏
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@click
            }
            val bean = currentDynamicBean()
            if (bean != null) {
                // The gift dialog takes the post id as an Int, so this needs a numeric dynamicId.
                DynamicGiftDialog
                    .newInstance(dynamicId.toInt(), 0).apply {
                        // The dialog calls back only after a gift was sent, then closes itself.
                        // The count rises by one only in this bean and view.
                        setGiftSentCallback { _, _, _ ->
                            //更新数量
                            bean.dynamicRewardNum =
                                bean.dynamicRewardNum + 1
                            this@DynamicDetailActivity.viewBinding.tvGiftCount.text =
                                bean.dynamicRewardNum.toString()
                            this@DynamicDetailActivity.viewBinding.tvGiftCount.visibility =
                                if (bean.dynamicRewardNum > 0) View.VISIBLE else View.INVISIBLE
                        }
                        show(
                            supportFragmentManager,
                            "dynamicGiftDialog"
                        )
                    }
            }
        }
        viewBinding.imgEventVote.click {
            //投票打赏
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@click
            }
            val bean = currentDynamicBean()
            if (bean != null) {
                // Mirrors the gift flow. The callback adds one to voteNum in the local bean and
                // updates only the vote count text and its visibility.
                DynamicVoteDialog
                    .create(dynamicId.toInt(), 0).apply {
                        setCallback { _, _, _ ->
                            //更新数量
                            bean.voteNum = bean.voteNum + 1
                            this@DynamicDetailActivity.viewBinding.tvEventVoteCount.text =
                                bean.voteNum.toString()
                            this@DynamicDetailActivity.viewBinding.tvEventVoteCount.visibility =
                                if (bean.voteNum > 0) View.VISIBLE else View.INVISIBLE
                        }
                        show(
                            supportFragmentManager,
                            "dynamicVoteDialog"
                        )
                    }
            }
        }
        viewBinding.imgMore.click {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@click
            }
            // Both links are needed. With neither cached, the post JSON and the page-1 comment
            // JSON are each encrypted and sent as separate requests, and whichever result arrives
            // second opens the dialog from its observer.
            if (!shareLink.isNullOrEmpty() && !shareLinkMore.isNullOrEmpty()) {
                showShareDialog(shareLink, shareLinkMore)
            } else if (currentDynamicBean() != null) {
                //先拼接数据
                val encryptData: String?
                val encryptDataMore: String?
                encryptData = CryptoUtils.encryptAes(GsonUtils.toJson(currentDynamicBean()))
                // commentList may still be null if no first page has arrived, in which case Gson
                // serialises that null before encryption.
                encryptDataMore = CryptoUtils.encryptAes(GsonUtils.toJson(commentList))
                shareViewModel.generateLink(encryptData!!)
                shareViewModel.generateLinkMore(encryptDataMore!!)
            }
        }
        // Taps on the main video area. With playState 3 the tap either goes full screen or
        // restarts through the proxy URL, with 4 it resumes, and in any other state playback
        // starts from the raw media URL.
        viewBinding.playerContainer.click {
            //播放视频
            val bean = currentDynamicBean()
            if (bean != null) {
                val media = bean.dynamicMedia!!.get(0)
                // 3: 播放中, 4: 暂停
                if (videoView != null && videoView!!.currentPlayState == 3) {
                    // If the proxy URL equals the raw URL, the playing stream is already the one
                    // to use and the tap only enlarges it. Otherwise the video is started again on
                    // the proxy URL in the main container.
                    val proxyMedia = BaseApplication.getImageLoader(this).getProxyUrl(media)
                    if (media == proxyMedia) {
                        videoView?.startFullScreen()
                    } else {
                        playVideo(1, proxyMedia!!)
                    }
                } else if (videoView != null && videoView!!.currentPlayState == 4) {
                    videoView?.resume()
                } else {
                    playVideo(1, media!!)
                }
            }
        }

        // Same decision as the main container, for the first media item of the reposted post. from
        // = 2 makes playVideo attach the player to the reposted container.
        viewBinding.playerShareContainer.click {
            //转发视频播放视频
            val bean = currentDynamicBean()
            if (bean != null) {
                val media =
                    bean.forwardInfo?.info?.dynamicMedia!!.get(0)
                // 3: 播放中, 4: 暂停
                if (videoView != null && videoView!!.currentPlayState == 3) {
                    val proxyMedia = BaseApplication.getImageLoader(this).getProxyUrl(media)
                    if (media == proxyMedia) {
                        videoView?.startFullScreen()
                    } else {
                        playVideo(2, proxyMedia!!)
                    }
                } else if (videoView != null && videoView!!.currentPlayState == 4) {
                    videoView?.resume()
                } else {
                    playVideo(2, media)
                }
            }
        }
        // Opens the reposted post in a new detail screen when its id is present, and does nothing
        // when any part of that chain is null.
        viewBinding.mineShareContainerInfo.click {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@click
            }
            currentDynamicBean()?.forwardInfo?.info?.dynamicId?.let {
                DynamicRouter.openDynamicDetail(it)
            }
        }
    }

    /**
     * Called from onPause. It stops the stream and leaves full screen, and the player object
     * itself is kept for reuse.
     */
    private fun releaseVideo() {
        videoView?.release()
        if (videoView!!.isFullScreen) {
            videoView?.stopFullScreen()
        }
    }

    /**
     * Shows the input container, binds the intent copy without autoplay, and records a local view
     * for a non-empty id. The container is hidden again when the UserSession check below is true.
     */
    fun loadInitialDetail() {
        viewBinding.liveLlLiveInput.container.visibility = View.VISIBLE
        currentDynamicBean()?.let { bindDynamicDetail(it, false) }
        if (dynamicId.isNotEmpty()) {
            //浏览量本地存储
            DynamicViewsRepository.recordView(dynamicId.toInt())
        }
        if (UserSession.isLoggedIn()) {
            viewBinding.liveLlLiveInput.container.visibility = View.GONE
        }
    }

    /**
     * When the player returns to state 0, it is detached from whichever container holds it, so the
     * next playVideo can add it anywhere.
     */
    private val videoStateListener =
        object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // 0: 空闲状态
                if (playState == 0) {
                    videoView?.let { VideoViewUtils.removeFromParent(it) }
                }
            }
        }

    /**
     * Builds the single VideoView and its controller once. It loops, never changes orientation by
     * itself, and a full-screen tap opens the video scroller for this post.
     */
    private fun initVideoPlayer() {
        videoView = VideoView(this)
        videoView!!.setLooping(true)
        videoView?.setOnStateChangeListener(videoStateListener)

        videoController = PortraitWhenFullScreenController(this)
        videoController!!.setDynamicVideoFullClickListener {
            DynamicRouter.openVideoScroller(dynamicId)
        }
        errorView = ErrorView(this)
        videoController?.addControlComponent(errorView)

        completeView =
            CompleteView(this)
        // Both the completion overlay and the title bar carry a video_save button, and both post
        // the same download event for firstMediaUrl.
        completeView!!.findViewById<ImageView>(R.id.video_save)
            .setOnClickListener { postVideoDownload() }

        titleView = TitleView(this)
        titleView!!.findViewById<ImageView>(R.id.video_save)
            .setOnClickListener { postVideoDownload() }

        if (videoController != null) {
            videoController!!.addControlComponent(completeView)
            videoController!!.addControlComponent(titleView)
            videoController!!.addControlComponent(VodControlView(this))
            videoController!!.addControlComponent(GestureView(this))
            videoController!!.setEnableOrientation(false)
        }

        // The controller and its components are attached once, and playVideo only adds the
        // per-container prepare view on top.
        videoView?.setVideoController(videoController)
    }

    /**
     * Opens the photo preview for the tapped grid image, passing the post author's uid. It is kept
     * as a field so onDestroy can detach it from gridImg.
     */
    private val gridClickListener =
        object :
            ThreeGridLayout.OnItemClickListener {
            override fun onItemClick(list: List<String>, position: Int) {
                val userInfo: DynamicUserInfo? = currentDynamicBean()?.info
                PhotoPreviewHelper.getInstance(this@DynamicDetailActivity)
                    .showPreview(viewBinding.gridImg, list, position, userInfo!!.uid.toString())
            }
        }

    /**
     * Fills every header, content, counter and repost view from the bean. With playVideo true and
     * Wi-Fi connected, the first video starts automatically. Each view is reset before being
     * shown, so a second bind with different data leaves nothing from the first.
     */
    fun bindDynamicDetail(
        dynamicDetail: DynamicListBean,
        playVideo: Boolean,
    ) {
        val userInfo: DynamicUserInfo = dynamicDetail.info

        if (ContextUtils.isValid(this)) {
            Glide.with(this)
                .load(userInfo.avatar)
                .transform(
                    CenterCrop(),
                    CircleCrop()
                )
                .placeholder(CommonR.drawable.common_icon_placeholder_avatar)
                .into(viewBinding.mineIvAvatar)
        }
        viewBinding.viewUserStatus.visibility = View.VISIBLE
        // userStatus 1 and 2 pick the online and busy badge drawables. Any other value hides the
        // badge, and 3 shows the separate living-state view.
        if (userInfo.userStatus == 1) {
            viewBinding.viewUserStatus
                .setBackground(
                    ContextCompat.getDrawable(
                        viewBinding.viewUserStatus.context,
                        R.drawable.dynamic_header_online
                    )
                )
        } else if (userInfo.userStatus == 2) {
            viewBinding.viewUserStatus
                .setBackground(
                    ContextCompat.getDrawable(

                        viewBinding.viewUserStatus.context,
                        R.drawable.dynamic_header_busy
                    )
                )
        } else {
            viewBinding.viewUserStatus.visibility = View.GONE
        }

        viewBinding.commonLivingState.visibility =
            if (userInfo.userStatus == 3) View.VISIBLE else View.GONE


        viewBinding.mineTvUserNameGender.text = userInfo.nickName
        // An empty flag URL clears any image Glide put there earlier, so rebinding to a user
        // without a flag does not leave the old one visible.
        if (userInfo.nationPic.isEmpty()) {
            Glide.with(this)
                .clear(viewBinding.mineIvCountry)
            viewBinding.mineIvCountry.visibility = View.GONE
        } else {
            if (ContextUtils.isValid(this)) {
                viewBinding.mineIvCountry.visibility = View.VISIBLE
                Glide.with(this)
                    .load(userInfo.nationPic)
                    .centerCrop()
                    .into(viewBinding.mineIvCountry)
            }
        }
        viewBinding.tvLineSex.setGenderAndAge(userInfo.gender.toString(), userInfo.age)
        viewBinding.mineRvLabel.setLabels(userInfo.labelList)
        // The follow button is hidden for the viewer's own post and for authors already followed.
        viewBinding.mineLayoutUserRelationStatus.visibility =
            if (dynamicDetail.isMyself || userInfo.isFollow) View.GONE else View.VISIBLE

        if (dynamicDetail.dynamicContent.length > 0) {
            viewBinding.tvContent.text = dynamicDetail.dynamicContent
        }
        viewBinding.tvContent
            .visibility =
            if ((dynamicDetail.dynamicContent.length > 0)) View.VISIBLE else View.GONE

        // Both media views are hidden first, then at most one is shown: the player for types 3 and
        // 4, the image grid for other types with media, and neither when the media list is null or
        // empty.
        viewBinding.playerContainer.visibility = View.GONE
        viewBinding.gridImg.visibility = View.GONE
        if (dynamicDetail.dynamicMedia != null && !dynamicDetail.dynamicMedia!!.isEmpty()) {
            firstMediaUrl = dynamicDetail.dynamicMedia!!.get(0)
            if (dynamicDetail.dynamicType == 4 || dynamicDetail.dynamicType == 3) {
                viewBinding.playerContainer.visibility = View.VISIBLE
                val layoutParams: ViewGroup.LayoutParams = viewBinding.playerContainer.layoutParams
                val params = layoutParams as LinearLayout.LayoutParams
                // Width is the screen width less 60dp. At 1080px and density 3 that is 900px. A
                // square post is then 200dp (600px) tall, and a 1920x1080 landscape one has scale
                // 0.5625 and height 506px.
                if (dynamicDetail.width == dynamicDetail.height) {
                    //正方形
                    params.width = ScreenUtils.getScreenWidth() - DensityUtil.dip2px(viewBinding.playerContainer.context, 60f)
                    params.height = DensityUtil.dip2px(viewBinding.playerContainer.context, 200f)
                } else if (dynamicDetail.width >= dynamicDetail.height) {
                    //横图
                    val scale = dynamicDetail.height.toFloat() / dynamicDetail.width
                    params.width = ScreenUtils.getScreenWidth() - DensityUtil.dip2px(viewBinding.playerContainer.context, 60f)
                    params.height = (params.width * scale).toInt()
                } else {
                    //竖图
                    val scale = dynamicDetail.height.toFloat() / dynamicDetail.width
                    // Portrait media use a fixed 146dp width (438px at density 3) and keep the
                    // aspect ratio. A 1080x1920 video has scale 1.78, giving a height of about
                    // 778px.
                    params.width = DensityUtil.dip2px(viewBinding.playerContainer.context, 146f)
                    params.height = (params.width * scale).toInt()
                }
                viewBinding.playerContainer.layoutParams = params

                // The cover comes from the first media URL, and playback starts only when autoplay
                // is requested and the device is on Wi-Fi.
                viewBinding.videoView.setCover(firstMediaUrl)

                if (playVideo && NetworkUtils2.isWifiConnected(this)) {
                    playVideo(1, firstMediaUrl)
                }
            } else {
                // The grid is given the author's uid and the post's width and height for its
                // layout, and the cast expects the media list to be an ArrayList.
                viewBinding.gridImg.visibility = View.VISIBLE
                viewBinding.gridImg.setImages(
                    dynamicDetail.dynamicMedia as ArrayList<String>, userInfo.uid.toString(),
                    dynamicDetail.width, dynamicDetail.height
                )
                viewBinding.gridImg.setThreeGridOnClickListener(gridClickListener)
            }
        }
        viewBinding.tvTime.text = dynamicDetail.addTime.toString()
        viewBinding.tvViewCount.text = NumberFormatter.formatCount(dynamicDetail.dynamicViewNum.toInt())
        // addTime is multiplied by 1000 before formatting, so a value of 120 reaches
        // TimeAgoFormatter as 120000.
        viewBinding.tvTime.text = TimeAgoFormatter.formatTimeAgo(this, dynamicDetail.addTime * 1000)
        if (dynamicDetail.isLike) {
            viewBinding.imgLike.setImageResource(R.drawable.icon_dynamic_like)
        } else {
            viewBinding.imgLike.setImageResource(R.drawable.icon_dynamic_unlike)
        }

        viewBinding.tvLikeCount.text = dynamicDetail.dynamicLikeNum.toString()
        viewBinding.tvLikeCount
            .visibility =
            if (dynamicDetail.dynamicLikeNum > 0) View.VISIBLE else View.INVISIBLE

        viewBinding.tvMsgCount.text = dynamicDetail.dynamicCommentNum.toString()
        viewBinding.tvMsgCount
            .visibility =
            if (dynamicDetail.dynamicCommentNum > 0) View.VISIBLE else View.INVISIBLE

        viewBinding.imgGift.setImageResource(R.drawable.icon_dynamic_video_gift)

        viewBinding.tvGiftCount.text = dynamicDetail.dynamicRewardNum.toString()
        viewBinding.tvGiftCount
            .visibility =
            if (dynamicDetail.dynamicRewardNum > 0) View.VISIBLE else View.INVISIBLE

        // The vote row is hidden first and reappears only for eventType 1, with the checked icon
        // when the viewer has already voted.
        viewBinding.llEventVote.visibility = View.GONE
        if (dynamicDetail.eventType == 1) {
            viewBinding.llEventVote.visibility = View.VISIBLE
            //投票活动
            val res = if (dynamicDetail.isVoted)
                R.drawable.icon_dynamic_vote_check
            else
                R.drawable.icon_dynamic_vote_uncheck
            viewBinding.imgEventVote.setImageResource(res)
            viewBinding.tvEventVoteCount.text = dynamicDetail.voteNum.toString()
            viewBinding.tvEventVoteCount
                .visibility =
                if (dynamicDetail.voteNum > 0) View.VISIBLE else View.INVISIBLE
        }

        // The repost block runs only when both forwardInfo and its inner info exist.
        if (dynamicDetail.forwardInfo != null && dynamicDetail.forwardInfo!!.info != null) {
            val forwardInfo: ForwardDynamicInfo =
                dynamicDetail.forwardInfo!!.info!!
            val forwardUserInfo: ForwardUserInfo? =
                dynamicDetail.forwardInfo!!.info!!.info
            // A non-empty forwardMsg replaces the reposted card with that text. The early return
            // skips only the rest of the repost block, because it is the last section of this
            // method.
            if (dynamicDetail.forwardInfo!!.forwardMsg != null && dynamicDetail.forwardInfo!!.forwardMsg!!.length > 0) {
                viewBinding.mineShareContainerInvalid.visibility = View.VISIBLE
                viewBinding.mineShareContainerInfo.visibility =
                    View.GONE
                viewBinding.mineShareContainerInvalid.text =
                    dynamicDetail.forwardInfo!!.forwardMsg
                return
            }
            viewBinding.mineShareContainerInvalid.visibility = View.GONE
            viewBinding.mineShareContainerInfo.visibility =
                View.VISIBLE

            if (ContextUtils.isValid(this)) {
                // forwardUserInfo is nullable but dereferenced with !!, so a repost without author
                // info throws here.
                Glide.with(this)
                    .load(forwardUserInfo!!.avatar)
                    .transform(
                        CenterCrop(),
                        CircleCrop()
                    )
                    .placeholder(CommonR.drawable.common_icon_placeholder_avatar)
                    .into(viewBinding.mineShareIvAvatar)
            }
            viewBinding.mineShareTvUserNameGender.text = forwardUserInfo!!.nickName
            if (forwardUserInfo.nationPic.isEmpty()) {
                Glide.with(this)
                    .clear(viewBinding.mineShareIvCountry)
                viewBinding.mineShareIvCountry.visibility = View.GONE
            } else {
                if (ContextUtils.isValid(this)) {
                    viewBinding.mineShareIvCountry.visibility = View.VISIBLE
                    Glide.with(this)
                        .load(forwardUserInfo.nationPic)
                        .centerCrop()
                        .into(viewBinding.mineShareIvCountry)
                }
            }
            viewBinding.tvShareLineSex.setGenderAndAge(forwardUserInfo.gender.toString(), forwardUserInfo.age)
            viewBinding.mineShareRvLabel.setLabels(forwardUserInfo.labelList?.toMutableList())
            if (forwardInfo.dynamicContent.length > 0) {
                viewBinding.tvShareContent.text = forwardInfo.dynamicContent
            }
            viewBinding.tvShareContent
                .visibility =
                if ((forwardInfo.dynamicContent.length > 0)) View.VISIBLE else View.GONE

            // Same hide-then-show media logic as the main post, for the reposted content.
            viewBinding.playerShareContainer.visibility = View.GONE
            viewBinding.gridShareImg.visibility = View.GONE
            if (forwardInfo.dynamicMedia != null && !forwardInfo.dynamicMedia!!.isEmpty()) {
                firstMediaUrl = forwardInfo.dynamicMedia!!.get(0)

                if (forwardInfo.dynamicType == 4 || forwardInfo.dynamicType == 3) {
                    viewBinding.playerShareContainer.visibility = View.VISIBLE
                    val layoutParams: ViewGroup.LayoutParams = viewBinding.playerShareContainer.layoutParams
                    val params = layoutParams as LinearLayout.LayoutParams
                    // The repost card is 20dp narrower than the main player, so at 1080px and
                    // density 3 its width is 1080 − 180 − 60 = 840px.
                    if (forwardInfo.width == forwardInfo.height) {
                        //正方形
                        params.width = (ScreenUtils.getScreenWidth()
                                - DensityUtil.dip2px(viewBinding.playerShareContainer.context, 60f)
                                - DensityUtil.dip2px(viewBinding.playerShareContainer.context, 20f))
                        params.height = DensityUtil.dip2px(viewBinding.playerShareContainer.context, 200f)
                    } else if (forwardInfo.width >= forwardInfo.height) {
                        //横图
                        val scale = forwardInfo.height.toFloat() / forwardInfo.width
                        params.width = (ScreenUtils.getScreenWidth()
                                - DensityUtil.dip2px(viewBinding.playerShareContainer.context, 60f)
                                - DensityUtil.dip2px(viewBinding.playerShareContainer.context, 20f))
                        params.height = (params.width * scale).toInt()
                    } else {
                        //竖图
                        val scale = forwardInfo.height.toFloat() / forwardInfo.width
                        params.width = DensityUtil.dip2px(viewBinding.playerShareContainer.context, 146f)
                        params.height = (params.width * scale).toInt()
                    }
                    viewBinding.playerShareContainer.layoutParams = params

                    viewBinding.videoShareView.setCover(firstMediaUrl)
                    // Autoplay for the repost uses from = 2, so the player is added to
                    // playerShareContainer.
                    if (playVideo && NetworkUtils2.isWifiConnected(this)) {
                        playVideo(2, firstMediaUrl)
                    }
                } else {
                    viewBinding.gridShareImg.visibility = View.VISIBLE
                    // The reposted grid is built with the reposting author's uid, userInfo, not
                    // the original author's, and the preview listener below passes that same uid.
                    viewBinding.gridShareImg.setImages(
                        forwardInfo.dynamicMedia as ArrayList<String>, userInfo.uid.toString(),
                        forwardInfo.width, forwardInfo.height
                    )
                    viewBinding.gridShareImg
                        .setThreeGridOnClickListener(object : ThreeGridLayout.OnItemClickListener {
                            override fun onItemClick(list: List<String>, position: Int) {
                                PhotoPreviewHelper.getInstance(this@DynamicDetailActivity)
                                    .showPreview(
                                        viewBinding.gridShareImg, list, position,
                                        userInfo.uid.toString()
                                    )
                            }
                        })
                }
            }
        }
    }

    /**
     * Reads the "dynamicDetail" parcelable from the intent on first use and caches it. Once the
     * detail observer assigns the fetched bean, that one is returned, and every counter change
     * below mutates it.
     */
    fun currentDynamicBean(): DynamicListBean? {
        if (dynamicBean == null) {
            dynamicBean = intent.getParcelableExtra("dynamicDetail")
        }
        return dynamicBean
    }

    private fun getDynamicViewModelPrivate(): DynamicViewModel {
        return dynamicViewModel
    }

    private fun getVideoViewManager(): VideoViewManager {
        return VideoViewManager.instance()
    }

    /**
     * Registers every observer with this activity as lifecycle owner, then issues the first detail
     * and comment-page requests, so no result can arrive before its observer exists.
     */
    private fun observeViewModels() {
        //回调
        eventShareViewModel.shareEventLiveData
            .observe(this) { msg: Int? ->
                if (msg == 1) {
                    // msg 1 and msg 2 pick two different success toasts. Other values show
                    // nothing.
                    ContextUtils.showToast(
                        this, getString(R.string.dynamic_share_success_vote_count_and_one)
                    )

                } else if (msg == 2) {
                    ContextUtils.showToast(
                        this,
                        getString(R.string.dynamic_watch_success_vote_count_and_one)
                    )
                }
            }

        // Any DynamicViewModel error also stops a running refresh or load-more, so the spinner
        // does not hang after a failed page.
        getDynamicViewModelPrivate().errorLiveData.observe(this) { message: String? ->
            hideRefreshing()
            ContextUtils.showToast(this, message!!)
        }

        getDynamicViewModelPrivate().dynamicDetailData
            .observe(
                this
            ) { dynamicListBean: DynamicListBean? ->
                dynamicBean = dynamicListBean
                // The fetched bean replaces the cached one before binding, so later handlers read
                // the server copy, and this bind allows autoplay.
                bindDynamicDetail(dynamicListBean!!, true)
            }

        getDynamicViewModelPrivate().dynamicUserFollowLiveData
            .observe(
                this
            ) { position: Int? ->
                viewBinding.mineLayoutUserRelationStatus.visibility = View.GONE
                // The follow result only hides the button and notifies other screens over
                // EventBus. The local isFollow is left as it was.
                EventBus.getDefault().post(
                    DynamicUpdateStatusEvent(
                        DYNAMIC_FOLLOW, currentDynamicBean()!!.info.uid.toString(),
                        0
                    )
                )
            }

        getDynamicViewModelPrivate().dynamicLikeLiveData
            .observe(
                this
            ) { dynamicIdPair ->
                val dynamicId = dynamicIdPair.first
                val wasLiked = dynamicIdPair.second
                val bean = currentDynamicBean()
                if (bean != null) {
                    //点赞取消点赞
                    if (wasLiked) {
                        // The returned flag is the state before the request. If it was liked, the
                        // post becomes unliked and the count drops by one, otherwise the reverse.
                        // The new count and state are then broadcast as DYNAMIC_LIKE for other
                        // screens.
                        bean.isLike = false
                        bean.dynamicLikeNum =
                            bean.dynamicLikeNum - 1
                    } else {
                        bean.isLike = true
                        bean.dynamicLikeNum =
                            bean.dynamicLikeNum + 1
                    }

                    if (bean.isLike) {
                        viewBinding.imgLike.setImageResource(R.drawable.icon_dynamic_like)
                    } else {
                        viewBinding.imgLike.setImageResource(R.drawable.icon_dynamic_unlike)
                    }
                    viewBinding.tvLikeCount.text = bean.dynamicLikeNum.toString()
                    viewBinding.tvLikeCount.visibility =
                        if (bean.dynamicLikeNum > 0) View.VISIBLE else View.INVISIBLE
                    // 广播
                    EventBus.getDefault().post(
                        DynamicUpdateStatusEvent(
                            DYNAMIC_LIKE, dynamicId,
                            bean.dynamicLikeNum, bean.isLike
                        )
                    )
                }
            }

        getDynamicViewModelPrivate().dynamicTopLiveData
            .observe(
                this
            ) { result ->
                ContextUtils.showToast(this, getString(R.string.dynamic_status_modify_success))
                // The cached bean takes the negation of the result's second value as its
                // isTopping, which the share dialog reads the next time it opens.
                val top = result.second
                val bean = currentDynamicBean()
                if (bean != null) {
                    bean.isTopping = !top
                }
            }

        getDynamicViewModelPrivate().dynamicChangeVisibleLiveData
            .observe(
                this
            ) { result ->
                ContextUtils.showToast(this, getString(R.string.dynamic_status_modify_success))
                val visible = result.second
                val bean = currentDynamicBean()
                if (bean != null) {
                    bean.dynamicVisible = visible
                }
            }

        getDynamicViewModelPrivate().dynamicChangeCommentLiveData
            .observe(
                this
            ) { result ->
                ContextUtils.showToast(this, getString(R.string.dynamic_status_modify_success))
                val comment = result.second
                val bean = currentDynamicBean()
                if (bean != null) {
                    bean.dynamicCommentLimit = comment
                }
            }

        getDynamicViewModelPrivate().dynamicCommentListLiveData
            .observe(this) { commentListBeans ->
                if (currentPage == 1) {
                    // Page 1 replaces the list and refreshes commentList for sharing. An empty
                    // first page shows the full-screen empty layout in a 300dp-tall list,
                    // otherwise the list fills its parent.
                    commentList = commentListBeans
                    if (commentListBeans.isEmpty()) {
                        val emptyView = LayoutInflater.from(this)
                            .inflate(
                                BaseR.layout.base_layout_full_screen_empty,
                                null
                            )
                        commentAdapter.setEmptyView(emptyView)
                        updateListHeight(300f)
                    } else {
                        commentAdapter.removeEmptyView()
                        commentAdapter.setList(commentListBeans)
                        updateListHeight(0f)
                    }
                } else {
                    commentAdapter.addData(commentListBeans!!)
                }

                hideRefreshing()
                // A page with fewer than 15 items is treated as the last, so load-more stops. An
                // empty first page also triggers this.
                if (commentListBeans.size < 15) {
                    setNoMoreData()
                }
            }

        // A new comment clears the input, is inserted at the top, raises the post's comment count,
        // is broadcast as DYNAMIC_MSG, and resets the list height in case the empty layout had
        // shrunk it to 300dp.
        getDynamicViewModelPrivate().dynamicCommentAddLiveData
            .observe(
                this
            ) { item ->
                ContextUtils.showToast(this, getString(R.string.dynamic_comment_add_success))
                inputContainer?.setInputMode(InputType.ClearInput)
                commentAdapter.addData(0, item!!)
                val bean = currentDynamicBean()
                if (bean != null) {
                    bean.dynamicCommentNum =
                        bean.dynamicCommentNum + 1
                    viewBinding.tvMsgCount.text = bean.dynamicCommentNum.toString()
                    viewBinding.tvMsgCount.visibility = View.VISIBLE
                    // 广播
                    EventBus.getDefault().post(
                        DynamicUpdateStatusEvent(
                            DYNAMIC_MSG, dynamicId,
                            bean.dynamicCommentNum
                        )
                    )
                }

                updateListHeight(0f)
            }

        getDynamicViewModelPrivate().dynamicCommentChildAddLiveData
            .observe(
                this
            ) { dynamicChildResult ->
                val item = dynamicChildResult.first
                val parentPosition = dynamicChildResult.second
                ContextUtils.showToast(this, getString(R.string.dynamic_reply_success))
                inputContainer!!.setInputMode(InputType.ClearInput)
                // The reply goes to the front of its parent's replyList, which is created on first
                // use, and the parent's reply count rises by one, so the "more" check compares
                // against the new total.
                val parentItem = commentAdapter.getItem(parentPosition)!!
                val childList: MutableList<DynamicCommentListChildBean> =
                    parentItem.replyList
                        ?: ArrayList<DynamicCommentListChildBean>().also { parentItem.replyList = it }
                childList.add(0, item)
                parentItem.commentReplyNum = parentItem.commentReplyNum + 1
                commentAdapter.notifyItemChanged(parentPosition)
            }

        getDynamicViewModelPrivate().dynamicCommentDelLiveData
            .observe(
                this
            ) { result ->
                val childPosition = result.second
                // The row at the result's second value is removed, the post's comment count drops
                // by one, and the new count is broadcast as DYNAMIC_MSG.
                commentAdapter.removeAt(childPosition)
                val bean = currentDynamicBean()
                if (bean != null) {
                    bean.dynamicCommentNum =
                        bean.dynamicCommentNum - 1
                    viewBinding.tvMsgCount.text = bean.dynamicCommentNum.toString()
                    viewBinding.tvMsgCount.visibility = if (bean.dynamicCommentNum > 0)
                        View.VISIBLE else View.INVISIBLE
                    // 广播
                    EventBus.getDefault().post(
                        DynamicUpdateStatusEvent(
                            DYNAMIC_MSG, dynamicId,
                            bean.dynamicCommentNum
                        )
                    )
                }
            }

        getDynamicViewModelPrivate().dynamicCommentChildDelLiveData
            .observe(
                this
            ) { positionPair ->
                val parentPosition = positionPair.first
                val childPosition = positionPair.second

                // A missing reply list or an out-of-range child index ends the handler without
                // change, so a stale position cannot throw here.
                if (commentAdapter.data[parentPosition].replyList == null ||
                    commentAdapter.data[parentPosition].replyList!!
                        .size <= childPosition
                ) {
                    return@observe
                }

                commentAdapter.data[parentPosition].replyList!!
                    .removeAt(childPosition)
                commentAdapter.data[parentPosition].commentReplyNum =
                    commentAdapter.data[parentPosition].commentReplyNum - 1
                commentAdapter.notifyItemChanged(parentPosition)
            }
        // Hiding or deleting the post notifies other screens with DynamicDelEvent and closes this
        // screen, and both paths end in finish().
        getDynamicViewModelPrivate().dynamicHideLiveData
            .observe(
                this
            ) { _ ->
                ContextUtils.showToast(this, getString(R.string.dynamic_success))
                EventBus.getDefault().post(DynamicDelEvent(dynamicId))
                finish()
            }
        getDynamicViewModelPrivate().dynamicDelLiveData
            .observe(
                this
            ) { positionPair ->
                val dynamicId = positionPair.first
                EventBus.getDefault().post(DynamicDelEvent(dynamicId))
                finish()
            }

        getDynamicViewModelPrivate().dynamicCommentLikeLiveData
            .observe(
                this
            ) { positionPair ->
                val position = positionPair.first
                val item: DynamicCommentListBean? = commentAdapter.getItem(position)
                val wasLiked = positionPair.second
                // Same flip as the post like, applied to one comment row. The count is read again
                // through getItem and the row is rebound with the "commentLikeNum" payload.
                if (wasLiked) {
                    item!!.like = false
                    item.commentLikeNum =
                        commentAdapter.getItem(position)!!
                            .commentLikeNum - 1
                } else {
                    item!!.like = true
                    item.commentLikeNum =
                        commentAdapter.getItem(position)!!
                            .commentLikeNum + 1
                }
                commentAdapter.notifyItemChanged(
                    position, "commentLikeNum"
                )
            }

        getDynamicViewModelPrivate().dynamicCommentChildLikeLiveData
            .observe(
                this
            ) { tripleInt ->
                val wasLiked = tripleInt.first
                val parentPosition = tripleInt.second
                val childPosition = tripleInt.third

                //准备刷新数据
                val item: DynamicCommentListBean? = commentAdapter.getItem(parentPosition)
                val replyItem =
                    item!!.replyList!![childPosition]
                // Only the reply's like flag changes, to the opposite of the returned wasLiked,
                // before the parent row is rebound.
                replyItem.like = !wasLiked
                commentAdapter.notifyItemChanged(parentPosition)
            }

        getDynamicViewModelPrivate().dynamicCommentChildListLiveData
            .observe(
                this
            ) { positionPair ->
                val parentPosition = positionPair.first
                // The fetched replies replace the parent's whole replyList, so once its size
                // equals commentReplyNum the next "more" tap folds the replies.
                commentAdapter.getItem(parentPosition)!!
                    .replyList = positionPair.second
                commentAdapter.notifyItemChanged(parentPosition)
            }

        getDynamicViewModelPrivate().dynamicCheckFrowardLiveData.observe(this) { }

        // Initial requests: detail with 0 as the second argument, and comments for currentPage,
        // which is 1 at this point.
        getDynamicViewModelPrivate().getDynamicDetail(dynamicId, 0)
        getDynamicViewModelPrivate().getDynamicCommentList(dynamicId, currentPage)

        shareViewModel.errorLiveData.observe(
            this
        ) { message: String? ->
            ContextUtils.showToast(this, message!!)
        }
        // Each link observer caches its half and opens the dialog only once the other half exists,
        // so the dialog opens once, when the second link arrives.
        shareViewModel.generateLinkLiveData.observe(this) { data: String? ->
            shareLink = data
            if (!shareLinkMore.isNullOrEmpty()) {
                showShareDialog(
                    shareLink,
                    shareLinkMore
                )
            }
        }


        shareViewModel.generateLinkMoreLiveData
            .observe(
                this
            ) { data: String? ->
                shareLinkMore = data
                if (!shareLink.isNullOrEmpty()) {
                    showShareDialog(
                        shareLink,
                        shareLinkMore
                    )
                }
            }
    }

    /**
     * Tells the refresh layout that no pages remain, so load-more is no longer offered.
     */
    fun setNoMoreData() {
        viewBinding.layoutRefresh.setNoMoreData(true)
    }

    /**
     * Finishes whichever of refresh or load-more is running.
     */
    private fun hideRefreshing() {
        if (viewBinding.layoutRefresh.isRefreshing()) {
            viewBinding.layoutRefresh.finishRefresh()
        }
        if (viewBinding.layoutRefresh.isLoading()) {
            viewBinding.layoutRefresh.finishLoadMore()
        }
    }

    /**
     * 0 means fill the parent in both dimensions. Any other value is a height in dp, converted to
     * pixels, with the width left unchanged.
     */
    fun updateListHeight(height: Float) {
        val layoutParams =
            viewBinding.recyclerComment.layoutParams as LinearLayout.LayoutParams
        if (height == 0f) {
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        } else {
            layoutParams.height = DensityUtil.dip2px(this, height) // 转换为像素
        }
        viewBinding.recyclerComment.layoutParams = layoutParams
    }

    /**
     * from = 1 targets the main container and any other value the repost container. The same
     * VideoView is detached from its old parent and inserted at index 0 so the container's other
     * children stay above it.
     */
    fun playVideo(from: Int, videoPath: String?) {
        val proxyPath = BaseApplication.getImageLoader(this).getProxyUrl(videoPath)
        videoView?.setUrl(proxyPath)
        titleView?.setTitle("")
        if (from == 1) {
            // The container's own prepare/cover view is added as a private control component, so
            // the controller drives that view as well during playback.
            videoController!!.addControlComponent(viewBinding.videoView, true)
            VideoViewUtils.removeFromParent(videoView)
            viewBinding.playerContainer.addView(videoView, 0)
        } else {
            videoController!!.addControlComponent(viewBinding.videoShareView, true)
            VideoViewUtils.removeFromParent(videoView)
            viewBinding.playerShareContainer.addView(videoView, 0)
        }
        // Registering under "dynamicDetail" is what VideoViewManager.removeAll in onDestroy
        // clears.
        getVideoViewManager().add(videoView, "dynamicDetail")
        videoView?.start()
    }

    private fun isNotInMultiWindow(): Boolean {
        return !isInMultiWindowMode
    }


    /**
     * Mode changes are skipped while finishing, so onStop does not write to the window of an
     * activity that is closing.
     */
    private fun applySoftInputMode(softInputMode: Int) {
        if (!isFinishing) {
            window?.setSoftInputMode(softInputMode)
        }
    }


    /**
     * Posts a download request for firstMediaUrl with this post's id and the value 1. Whatever
     * handles the event decides how to download.
     */
    fun postVideoDownload() {
        EventBus.getDefault()
            .post(
                DynamicVideoDownloadEvent(
                    firstMediaUrl, dynamicId,
                    1
                )
            )
    }

    /**
     * Both loaders use the same request. Refresh passes currentPage after it has been reset to 1,
     * and load-more passes the page it just incremented.
     */
    private fun reloadComments() {
        getDynamicViewModelPrivate().getDynamicCommentList(dynamicId, currentPage)
    }

    private fun loadCommentPage(page: Int) {
        getDynamicViewModelPrivate().getDynamicCommentList(dynamicId, page)
    }

    /**
     * Builds the share URL from the configured dynamic-state page plus both encrypted halves, then
     * opens the share dialog with the post's ownership, pin, admin and video flags.
     */
    fun showShareDialog(momentEncryptData: String?, comments: String?) {
        val bean = currentDynamicBean()
        if (bean != null) {
            val configInfo: AppConfigInfo? = AppConfigManager.getAppConfig()
            val url: String? = configInfo?.h5Management?.dynamicState
            // With a base of P, the result has the form P?v=<post data>&discuss=<comment data>,
            // and both halves are inserted exactly as ShareViewModel returned them.
            var shareUrl = "$url?v=$momentEncryptData"
            shareUrl += "&discuss=$comments"
            val shareDialog =
                DynamicShareDialog.newInstanceWithoutEvent(
                    bean.isMyself, bean.isTopping,
                    bean.isDynamicAdmin,
                    bean.dynamicId, shareUrl,
                    bean.dynamicType == 3 || bean.dynamicType == 4,
                    2
                )
            shareDialog.setShareListener(object :
                DynamicShareDialog.ShareListener {
                override fun onShare(type: Int) {
                    when (type) {
                        // Types 5 and 6 reuse DynamicPostCommentDialog in mode 0 or 1 with the
                        // current visibility or comment limit, and the ViewModel results then
                        // update the cached bean.
                        5 -> {
                            //修改可见
                            val dialog = DynamicPostCommentDialog
                                .newInstance(
                                    0,
                                    bean.dynamicVisible
                                )
                            dialog.setListener(VisibilityCallback(this@DynamicDetailActivity))
                            dialog.show(supportFragmentManager, "DynamicPostActivity")
                        }

                        6 -> {
                            //修改评论
                            val dialog = DynamicPostCommentDialog
                                .newInstance(
                                    1,
                                    bean.dynamicCommentLimit
                                )
                            dialog.setListener(CommentCallback(this@DynamicDetailActivity))
                            dialog.show(supportFragmentManager, "DynamicPostActivity")
                        }

                        // Both 4 and 9 send the current isTopping, so the same request serves
                        // pinning and unpinning.
                        4, 9 -> {
                            //置顶取消
                            dynamicViewModel.dynamicTop(
                                dynamicId, bean.isTopping
                            )
                        }

                        7 -> {
                            // 删除
                            val dialog = McDialog()
                            dialog.setContent(
                                ContextUtils.getString(R.string.dynamic_delete_content)
                            )
                            dialog.setFirstButton(
                                ContextUtils.getString(CommonR.string.common_confirm)
                            ) { _ ->
                                getDynamicViewModelPrivate().dynamicDel(dynamicId, 0)
                            }
                            // Deletion runs only from the confirm button, and its result closes
                            // the screen through dynamicDelLiveData.
                            dialog.showNow(supportFragmentManager, "dynamicDelDialog")
                        }


                        8 -> {
                            DynamicReportDialog
                                .newInstance(dynamicId.toInt(), bean.info.uid)
                                .show(supportFragmentManager, "dynamic_report")
                        }

                        10 -> {
                            var forwardDynamicId: String? = ""
                            var forwardDynamicUserName = ""
                            var forwardDynamicContent = ""
                            var forwardDynamicMedia = ""
                            val currentBean = currentDynamicBean()
                            if (currentBean != null && currentBean.forwardInfo != null && currentBean.forwardInfo!!.info != null) {
                                val forwardInfo: ForwardDynamicInfo =
                                    currentBean.forwardInfo!!.info!!
                                forwardDynamicId = forwardInfo.dynamicId
                                forwardDynamicUserName = forwardInfo.info?.nickName ?: ""
                                forwardDynamicContent = forwardInfo.dynamicContent
                                if (forwardInfo.dynamicMedia != null &&
                                    !forwardInfo.dynamicMedia!!.isEmpty()
                                ) {
                                    // For a repost, the preview image is the reposted video's
                                    // first frame when videoFirstPin is non-blank, otherwise its
                                    // first media URL. Without a repost the four forward fields
                                    // stay empty.
                                    forwardDynamicMedia = if (forwardInfo.videoFirstPin != null &&
                                        !forwardInfo.videoFirstPin!!.isBlank()
                                    ) forwardInfo.videoFirstPin!!
                                    else forwardInfo.dynamicMedia!![0]
                                }
                            }
                            DynamicRouter.openDynamicFriendSelectWithInfo(
                                1, ShareInfoBean(
                                    bean.dynamicId, bean.info.avatar,
                                    bean.info.nickName, bean.dynamicType,
                                    bean.dynamicContent,
                                    bean.dynamicMedia,
                                    bean.width.toDouble(),
                                    bean.height.toDouble(),
                                    bean.videoFirstPin, forwardDynamicId,
                                    forwardDynamicUserName, forwardDynamicContent, forwardDynamicMedia
                                )
                            )
                        }

                        // Type 13 hands the whole current bean to checkFroward with 1, and the
                        // observer registered for its result does nothing.
                        13 -> {
                            //转发
                            dynamicViewModel.checkFroward(1, currentDynamicBean()!!)
                        }

                        12 -> {
                            //隐藏
                            dynamicViewModel.dynamicHide(
                                dynamicId, true,
                                0
                            )
                        }

                        // The return leaves onShare before the dismiss at the end. For
                        // vote-event posts the share dialog stays open after the toast.
                        11 -> {
                            if (currentDynamicBean()?.eventType == 1) {
                                ToastUtils.showShort(
                                    getString(R.string.dynamic_can_not_download)
                                )
                                return
                            }
                            postVideoDownload()
                        }

                        // Types 0 to 3 report an event share only for vote-event posts (eventType
                        // 1), and the toast comes back through shareEventLiveData.
                        0 -> if (currentDynamicBean()?.eventType == 1) {
                            eventShareViewModel.dynamicEventShare(
                                dynamicId, 1
                            )
                        }

                        1 -> if (currentDynamicBean()?.eventType == 1) {
                            eventShareViewModel.dynamicEventShare(
                                dynamicId, 1
                            )
                        }

                        2 -> if (currentDynamicBean()?.eventType == 1) {
                            eventShareViewModel.dynamicEventShare(
                                dynamicId, 1
                            )
                        }

                        3 -> if (currentDynamicBean()?.eventType == 1) {
                            eventShareViewModel.dynamicEventShare(
                                dynamicId, 1
                            )
                        }
                    }
                    // Every handled type closes the dialog here except the vote-event branch of
                    // 11, whose early return skips this line.
                    shareDialog.dismissAllowingStateLoss()
                }
            })
            shareDialog.show(supportFragmentManager, "DynamicShareDialog")
        }
    }
}
