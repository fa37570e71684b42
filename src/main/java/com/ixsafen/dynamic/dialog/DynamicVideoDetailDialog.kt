/*
 * Shows one dynamic as a dialog: the author header, its text, a paged comment list with nested
 * replies, and an input bar for posting comments and replies. onViewCreated wires the input
 * container, then the comment list, then the LiveData observers, and the last of those fires the
 * detail request and the first comment-page request. Results come back through observers that
 * change adapter items in place and refresh rows by position, and comment counts go out on
 * EventBus. The detail object is cached in dynamicDetail and filled from arguments on first read,
 * and the id is read from arguments on each access.
 */
package com.ixsafen.dynamic.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dynamic.binding.DynamicDetailBinding2
import app.nav.MineRouter
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.adapter.DynamicCommentAdapter
import com.ixsafen.dynamic.util.PhotoPreviewHelper
import com.ixsafen.dynamic.vm.DynamicViewModel
import com.ixsafen.dynamic.widget.DynamicInputContainer
import com.ixsafen.dynamic.widget.core.InputType
import com.valsafen.base.R as BaseR
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.R as CommonR
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.network.business.entity.dynamic.DYNAMIC_FOLLOW
import com.valsafen.network.business.entity.dynamic.DYNAMIC_MSG
import com.valsafen.network.business.entity.dynamic.DynamicCommentListBean
import com.valsafen.network.business.entity.dynamic.DynamicCommentListChildBean
import com.valsafen.network.business.entity.dynamic.DynamicDelEvent
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.business.entity.dynamic.DynamicShowInputEvent
import com.valsafen.network.business.entity.dynamic.DynamicUpdateStatusEvent
import com.valsafen.network.business.repository.TYPE_FOLLOW
import com.yalantis.ucrop.util.DensityUtil
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import xyz.doikki.videoplayer.player.VideoViewManager
import org.greenrobot.eventbus.EventBus
/**
 * The base class provides viewBinding, mActivity and the dialog; DynamicDetailBinding2 is the
 * binding type it inflates through inflateViewBinding.
 */
class DynamicVideoDetailDialog : Hilt_DynamicVideoDetailDialog<DynamicDetailBinding2>() {

    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the dialog fragment does.
     */
    private val viewModel: DynamicViewModel by viewModels()

    /**
     * Holds either the parcelable from arguments, loaded on the first read of dynamicDetail2, or
     * the newer value delivered by dynamicDetailData.
     */
    private var dynamicDetail: DynamicListBean? = null

    /**
     * Created in initView, so it is still null in any lifecycle callback that runs before
     * onViewCreated; the callbacks below use safe calls for that reason.
     */
    private var inputContainer: DynamicInputContainer? = null

    private val commentAdapter: DynamicCommentAdapter by lazy { DynamicCommentAdapter() }

    // 评论页码
    private var mPage: Int = 1

    // 软键盘弹出方式
    private var savedSoftInputMode: Int = 0

    companion object {
        /**
         * The two argument keys must match the ones read back by dynamicId and dynamicDetail2, or
         * those reads return null.
         */
        fun newInstance(dynamicId: String, dynamicDetail: DynamicListBean): DynamicVideoDetailDialog {
            val fragment = DynamicVideoDetailDialog()
            val args = Bundle()
            args.putString("dynamic_id", dynamicId)
            args.putParcelable("dynamicDetail", dynamicDetail)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * attachToRoot is false, so inflating here does not add the view to container.
     */
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): DynamicDetailBinding2 =
        DynamicDetailBinding2.inflate(inflater, container, false)

    /**
     * Runs from onViewCreated before observeViewModel, because the observers call inputContainer!!
     * and would throw if it were unset.
     */
    private fun initView() {

        inputContainer = DynamicInputContainer(
            viewBinding.liveInputBinding,
            mActivity as BaseActivity,
            childFragmentManager
        )
        // 初始化事件监听
        inputContainer!!.setupListeners()
        // The input container reports a finished message here. A non-empty commentId means a
        // reply; otherwise it is a top-level comment.
        inputContainer!!.setSendListener(object : DynamicInputContainer.SendListener {
            override fun onSend(
                content: String,
                commentId: String?,
                atUidList: ArrayList<DynamicFriendSelectTransBean>,
                parentPosition: Int, childPosition: Int,
                replyId: Int,
                superiorName: String,
            ) {
                // Mentions are rewritten before sending. Example: content "hi @Ann" with atUidList
                // [Ann(uid 7), Bob(uid 9)] drops Bob from the list, turns the content into "hi
                // [uid:7]" and builds atUid "7,", which keeps its trailing comma.
                var newContent = content
                val atUid: StringBuilder = StringBuilder()
                // 最终只传输content里面出现的人
                val iterator = atUidList.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (!newContent.contains("@${next.nickName}")) {
                        // Removing through the iterator shrinks the caller's list itself, so the
                        // ViewModel receives only the users still mentioned.
                        iterator.remove()
                        continue
                    }
                    // replace swaps every occurrence of the same nickname, so a name typed twice
                    // produces two tokens but only one uid entry.
                    newContent = newContent.replace("@${(next.nickName)}", "[uid:" + next.uid + "]")
                    atUid.append(next.uid.toString()).append(",")
                }

                if (!commentId.isNullOrEmpty()) {
                    viewModel.dynamicCommentReply(
                        atUidList,
                        dynamicId,
                        commentId,
                        newContent,
                        atUid.toString(),
                        replyId,
                        superiorName,
                        parentPosition, childPosition
                    )
                } else {
                    viewModel.dynamicCommentAdd(atUidList, dynamicId, atUid.toString(), newContent)
                }
            }
        })

        // 头像点击事件
        viewBinding.avatarLayout.setSafeClickListener {
            // Reads through dynamicDetail2, so the tap works even before the network detail
            // arrives.
            if (dynamicDetail2 != null) {
                MineRouter.navigateToUserDetails(dynamicDetail2!!.info.uid)
            }
        }

        // 关注按钮点击事件
        viewBinding.relationStatusLayout.setSafeClickListener {
            if (dynamicDetail2 != null) {
                viewModel.dynamicUserFollow(dynamicDetail2!!.info.uid, TYPE_FOLLOW, 0)
            }
        }

        // A tap on the area outside the content closes the dialog, with state loss allowed.
        viewBinding.emptyContainer.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Fills the header from an already loaded detail. Both onViewCreated, using arguments, and the
     * dynamicDetailData observer call it, so it must tolerate running twice.
     */
    fun bindDetail(it: DynamicListBean) {
        val author = it.info
        // Glide is skipped when the fragment is not alive, because the load is bound to this
        // fragment.
        if (ContextUtils.isFragmentAlive(this)) {
            Glide.with(this)
                .load(author.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(CommonR.drawable.common_icon_placeholder_avatar)
                .into(viewBinding.avatarImage)
        }

        viewBinding.userStatusView.apply {
            visibility = View.VISIBLE
            // Status 1 and 2 pick a background drawable; any other value, including 3, hides this
            // view.
            when (author.userStatus) {
                1 -> { //在线
                    background =
                        ContextCompat.getDrawable(context, R.drawable.dynamic_header_online)
                }

                2 -> { //忙碌
                    background = ContextCompat.getDrawable(context, R.drawable.dynamic_header_busy)
                }

                else -> {
                    visibility = View.GONE
                }
            }
        }

        // Status 3 shows the living frame instead, so at most one of the two indicators is
        // visible.
        viewBinding.livingStateFrame.isVisible = author.userStatus == 3

        viewBinding.userNameGenderText.text = author.nickName

        if (author.nationPic.isEmpty()) {
            // Clearing stops a request that may still be pending from an earlier bind, so an old
            // flag cannot appear after the image is hidden.
            Glide.with(this).clear(viewBinding.countryImage)
            viewBinding.countryImage.isVisible = false
        } else {
            if (ContextUtils.isFragmentAlive(this)) {
                viewBinding.countryImage.isVisible = true
                Glide.with(this)
                    .load(author.nationPic)
                    .centerCrop()
                    .into(viewBinding.countryImage)
            }
        }

        viewBinding.genderAgeView.setGenderAndAge(author.gender.toString(), author.age)

        viewBinding.labelLayout.setLabels(author.labelList)

        // The follow button appears only for another user who is not yet followed; the follow
        // observer hides it again on success.
        viewBinding.relationStatusLayout.isVisible = !it.isMyself && !author.isFollow

        viewBinding.contentText.isVisible = it.dynamicContent.isNotEmpty()

        if (it.dynamicContent.isNotEmpty()) {
            viewBinding.contentText.text = it.dynamicContent
        }
    }

    /**
     * Reads the activity window's current mode, then applies a mode chosen by multi-window state
     * to the dialog's own window.
     */
    override fun onStart() {
        super.onStart()

        // 保存当前状态
        savedSoftInputMode = mActivity.window.attributes.softInputMode

        if (isNotInMultiWindow()) {
            // 非分屏模式，使用adjust_nothing
            applySoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        } else {
            // 分屏模式下，改回adjust_resize
            applySoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onStop() {
        super.onStop()
        // The input container gets its stop callback before the saved mode is applied back.
        inputContainer?.onStop(this)

        // 恢复原来的模式
        applySoftInputMode(savedSoftInputMode)
    }

    private fun isNotInMultiWindow(): Boolean {
        return !mActivity.isInMultiWindowMode
    }

    /**
     * Does nothing while the activity is finishing, and nothing when the dialog has no window.
     */
    private fun applySoftInputMode(mode: Int) {
        if (!mActivity.isFinishing) {
            dialog?.window?.setSoftInputMode(mode)
        }
    }

    override fun onPause() {
        super.onPause()
        inputContainer?.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        inputContainer?.onResume(this)
    }

    override fun onDestroyView() {
        // Tears down before super: the input container's EventBus registration, the photo preview
        // helper and every player held by VideoViewManager.
        inputContainer?.unregisterEventBus(this)
        PhotoPreviewHelper.release()
        VideoViewManager.instance().removeAll()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the input container and adapter must exist before the observers that use
        // them are registered and the first requests go out.
        initView()
        setupCommentList()
        observeViewModel()

        viewBinding.liveInputBinding.container.visibility = View.VISIBLE

        if (dynamicDetail2 != null) {
            // Binds the header right away from the arguments copy, so it shows before the network
            // detail returns.
            bindDetail(dynamicDetail2!!)
        }
    }

    private fun setupCommentList() {
        viewBinding.commentRecycler.run {
            setHasFixedSize(true)
            // With no item animator, each notifyItemChanged below redraws its row without the
            // default change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = commentAdapter
        }

        // Only clicks on these view ids reach the child-click listener below.
        commentAdapter.addChildClickViewIds(
            R.id.img_avatar,
            R.id.tv_reply,
            R.id.img_del,
            R.id.tv_comment_more,
            R.id.img_like
        )

        commentAdapter.setOnItemChildClickListener { _, view, position ->
            val info = commentAdapter.getItem(position) as DynamicCommentListBean
            when (view.id) {
                R.id.img_avatar -> {
                    MineRouter.navigateToUserDetails(info.commentUserInfo!!.uid)
                }

                R.id.tv_reply -> {
                    val mSelectItemBean = DynamicFriendSelectTransBean().apply {
                        val commentUserInfo = info.commentUserInfo!!
                        this.uid = commentUserInfo.uid
                        this.avatar = commentUserInfo.avatar
                        this.nickName = commentUserInfo.nickName
                    }
                    // Opens a reply to this comment through the default EventBus, carrying the
                    // commenter as the mention target and the row position.
                    EventBus.getDefault().post(DynamicShowInputEvent(info.commentId, mSelectItemBean, position))
                }

                R.id.img_del -> {
                    viewModel.dynamicCommentDel(
                        dynamicId,
                        info.commentId!!,
                        position,
                    )
                }

                R.id.img_like -> {
                    viewModel.dynamicCommentLike(dynamicId, info.commentId!!, info.like, position)
                }

                // Example: commentReplyNum 5 with 2 replies loaded asks the ViewModel for the
                // child list. With all 5 loaded, the tap only toggles hindComment to show or hide
                // them. A null replyList does nothing.
                R.id.tv_comment_more -> {
                    if (info.replyList != null) {
                        if (info.replyList!!.size == info.commentReplyNum) {
                            info.hindComment = !info.hindComment
                            commentAdapter.notifyItemChanged(position)
                        } else {
                            viewModel.getDynamicCommentChildList(
                                position, dynamicId, info.commentId!!
                            )
                        }
                    }
                }
            }
        }

        // actionType 1 replies to a nested reply, 2 deletes it and 3 toggles its like; other
        // values are ignored.
        commentAdapter.setListener(object : DynamicCommentAdapter.OnChildActionListener {
            override fun onChildAction(
                actionType: Int,
                bean: DynamicCommentListChildBean,
                parentPosition: Int,
                childPosition: Int
            ) {
                if (actionType == 1) {
                    val mSelectItemBean = DynamicFriendSelectTransBean().apply {
                        val replyUserInfo = bean.replyUserInfo!!
                        this.uid = replyUserInfo.uid
                        this.avatar = replyUserInfo.avatar
                        this.nickName = replyUserInfo.nickName
                    }
                    // Unlike the top-level reply, this event also carries childPosition and
                    // replyId, so the send listener can route it to dynamicCommentReply.
                    EventBus.getDefault().post(
                        DynamicShowInputEvent(
                            bean.commentId,
                            mSelectItemBean, parentPosition, childPosition, bean.replyId
                        )
                    )
                }

                if (actionType == 2) {
                    viewModel.dynamicCommentReplyDel(
                        bean.commentId!!,
                        bean.replyId, parentPosition, childPosition
                    )
                }

                if (actionType == 3) {
                    viewModel.dynamicCommentReplyLike(
                        bean.commentId!!, bean.replyId, bean.like, parentPosition, childPosition
                    )
                }
            }
        })

        // 刷新监听
        viewBinding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh resets to page 1, which the list observer reads to replace rather
            // than append.
            mPage = 1
            reloadComments()
        }

        // 加载更多监听
        viewBinding.refreshLayout.setOnLoadMoreListener { loadCommentPage(++mPage) }
    }

    /**
     * Registers every result observer on this fragment, then issues the detail and first-page
     * requests last.
     */
    private fun observeViewModel() {
        viewModel.apply {
            // Any error stops both the refresh and load-more spinners before the message is shown
            // as a toast.
            errorLiveData.observe(this@DynamicVideoDetailDialog) {
                finishRefreshingAndLoading()
                ContextUtils.showToast(mActivity, it)
            }

            dynamicDetailData.observe(this@DynamicVideoDetailDialog) {
                // Replaces the cached detail, so dynamicDetail2 now returns the network copy
                // instead of the arguments copy.
                dynamicDetail = it
                bindDetail(dynamicDetail2!!)
            }

            dynamicUserFollowLiveData.observe(this@DynamicVideoDetailDialog) {
                // 移除关注按钮
                viewBinding.relationStatusLayout.isVisible = false
                // 通知其他地方
                EventBus.getDefault().post(DynamicUpdateStatusEvent(DYNAMIC_FOLLOW, dynamicDetail2!!.info.uid.toString(), 0))
            }

            dynamicCommentListLiveData.observe(this@DynamicVideoDetailDialog) {
                // Page 1 replaces the list, and any later page is appended. An empty first page
                // shows the empty layout and shrinks the list to 300 dp, while a non-empty one
                // restores full size.
                if (mPage == 1) {
                    if (it.isEmpty()) {
                        val emptyView = LayoutInflater.from(mActivity)
                            .inflate(BaseR.layout.base_layout_full_screen_empty, null)
                        commentAdapter.setEmptyView(emptyView)
                        setListHeight(300f)
                    } else {
                        commentAdapter.removeEmptyView()
                        commentAdapter.setList(it)
                        setListHeight(0f)
                    }
                } else {
                    commentAdapter.addData(it)
                }
                finishRefreshingAndLoading()
                // A short page, e.g. 12 of the 15 expected, sets the refresh layout to no more
                // data.
                if (it.size < 15) {
                    enableLoadMore()
                }
            }

            dynamicCommentAddLiveData.observe(this@DynamicVideoDetailDialog) {
                ContextUtils.showToast(
                    mActivity,
                    getString(R.string.dynamic_comment_add_success)
                )
                inputContainer!!.setInputMode(InputType.ClearInput)
                // The new comment goes in at index 0, and the size is reset to MATCH_PARENT in
                // case an empty first page had shrunk it to 300 dp.
                commentAdapter.addData(0, it)

                // The local count is kept in step so the value broadcast below matches what other
                // screens should show.
                dynamicDetail2!!.dynamicCommentNum += 1

                // 通知更新评论数量
                EventBus.getDefault()
                    .post(
                        DynamicUpdateStatusEvent(
                            DYNAMIC_MSG,
                            dynamicId,
                            dynamicDetail2!!.dynamicCommentNum
                        )
                    )
                setListHeight(0f)
            }

            dynamicCommentChildAddLiveData.observe(this@DynamicVideoDetailDialog) {
                // The pair holds the new reply and the position of its parent comment.
                val bean = it.first
                val position = it.second

                ContextUtils.showToast(
                    mActivity,
                    getString(R.string.dynamic_reply_success)
                )
                inputContainer!!.setInputMode(InputType.ClearInput)

                val parentInfo = commentAdapter.getItem(position) as DynamicCommentListBean
                val replyList = parentInfo.replyList
                    ?: ArrayList<DynamicCommentListChildBean>().also { parentInfo.replyList = it }
                replyList.add(0, bean)
                commentAdapter.notifyItemChanged(position)
            }

            dynamicCommentDelLiveData.observe(this@DynamicVideoDetailDialog) {
                // The second value of the pair is the adapter position of the deleted comment.
                commentAdapter.removeAt(it.second)
                dynamicDetail2!!.dynamicCommentNum -= 1

                // 通知更新评论数量
                EventBus.getDefault()
                    .post(
                        DynamicUpdateStatusEvent(
                            DYNAMIC_MSG,
                            dynamicId,
                            dynamicDetail2!!.dynamicCommentNum
                        )
                    )
            }

            dynamicCommentChildDelLiveData.observe(this@DynamicVideoDetailDialog) {
                // The pair holds the parent row and the index within its reply list. The reply is
                // removed, the parent's reply count goes down by one and only the parent row is
                // refreshed.
                val parentPosition = it.first
                val childPosition = it.second

                val parentInfo =
                    commentAdapter.data.get(parentPosition) as DynamicCommentListBean
                parentInfo.replyList!!.removeAt(childPosition)

                val info =
                    commentAdapter.data.get(parentPosition) as DynamicCommentListBean
                info.commentReplyNum = info.commentReplyNum - 1
                commentAdapter.notifyItemChanged(parentPosition)
            }

            dynamicDelLiveData.observe(this@DynamicVideoDetailDialog) {
                // Announces the deleted dynamic by its id, then closes the dialog.
                EventBus.getDefault().post(DynamicDelEvent(it.first))
                dismissAllowingStateLoss()
            }

            dynamicCommentLikeLiveData.observe(this@DynamicVideoDetailDialog) {
                val position = it.first
                // The flag is the like state before the request: true means the like was removed,
                // so the count goes down; false adds one.
                if (it.second) { //取消点赞
                    val info =
                        commentAdapter.getItem(position) as DynamicCommentListBean
                    info.like = false
                    info.commentLikeNum--
                } else {
                    val info =
                        commentAdapter.getItem(position) as DynamicCommentListBean
                    info.like = true
                    info.commentLikeNum++
                }
                commentAdapter.notifyItemChanged(position)
            }

            dynamicCommentChildLikeLiveData.observe(this@DynamicVideoDetailDialog) {
                // The triple holds the prior like state, the parent position and the reply index.
                // Only the reply's like flag changes, and the parent row is redrawn.
                if (it.first) { //取消点赞
                    (commentAdapter.getItem(it.second) as DynamicCommentListBean).replyList!!.get(it.third).like =
                        false
                } else {
                    (commentAdapter.getItem(it.second) as DynamicCommentListBean).replyList!!.get(it.third).like =
                        true
                }

                commentAdapter.notifyItemChanged(it.second)
            }

            dynamicCommentChildListLiveData.observe(this@DynamicVideoDetailDialog) {
                // Replaces the parent's partial reply list with the fetched one. This makes the
                // size match commentReplyNum, so the next "more" tap toggles visibility.
                val position = it.first
                val data = it.second
                val bean = commentAdapter.getItem(position)
                (bean as DynamicCommentListBean).replyList = data
                commentAdapter.notifyItemChanged(position)
            }

            // Detail is requested with a second argument of 1, and comments start from the current
            // mPage, which is 1 at this point.
            getDynamicDetail(dynamicId, 1)
            getDynamicCommentList(dynamicId, mPage)
        }
    }

    /**
     * On first access it fills the cache from the "dynamicDetail" argument. After the detail
     * observer runs, it returns the network copy. It can still be null when neither source
     * supplied a value.
     */
    private val dynamicDetail2: DynamicListBean?
        get() {
            if (dynamicDetail == null) {
                val bundle = arguments
                dynamicDetail = bundle?.getParcelable<DynamicListBean>("dynamicDetail")
            }
            return dynamicDetail
        }

    /**
     * Each spinner is finished only if it is active, so one handler can close whichever one
     * started the request.
     */
    private fun finishRefreshingAndLoading() {
        if (viewBinding.refreshLayout.isRefreshing()) {
            viewBinding.refreshLayout.finishRefresh()
        }
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * The non-null assertion throws if the arguments lack "dynamic_id"; newInstance always sets
     * it.
     */
    val dynamicId: String
        get() = arguments?.getString("dynamic_id")!!


    private fun loadCommentPage(page: Int) {
        viewModel.getDynamicCommentList(dynamicId, page)
    }

    private fun reloadComments() {
        // Uses mPage as it stands, which the refresh listener has just set to 1.
        viewModel.getDynamicCommentList(dynamicId, mPage)
    }

    /**
     * 0 means fill the parent in both directions; any other value is a height in dp, e.g. 300 dp
     * at density 3 gives about 900 px. The cast requires the list's parent to be a LinearLayout.
     */
    private fun setListHeight(height: Float) {
        viewBinding.commentRecycler.run {
            val params = layoutParams as LinearLayout.LayoutParams
            if (height == 0f) {
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                params.width = WindowManager.LayoutParams.MATCH_PARENT
            } else {
                params.height = DensityUtil.dip2px(mActivity, height)
            }
            layoutParams = params
        }
    }

    /**
     * Called after a short page. It marks the refresh layout as having no more data, so further
     * load-more gestures stop requesting pages.
     */
    private fun enableLoadMore() {
        viewBinding.refreshLayout.setNoMoreData(true)
    }
}
