/*
 * Shows a paged, filterable list of notifications about dynamic posts and lets the user reply to,
 * delete or like the comments and replies in it. onCreate sets up the views, then both lists, then
 * the observers; the first page is requested only at the end of observeLiveData, after every
 * observer is registered. pageNum and filterIndex are shared by the refresh, load-more and filter
 * handlers and by the list observer, which uses pageNum to decide between replacing and appending.
 * Lifecycle calls are forwarded to the input container, and the window's soft input mode is
 * changed in onStart and restored in onStop.
 */
package com.ixsafen.dynamic.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dynamic.binding.ActivityDynamicNotifyBinding
import app.nav.DynamicRouter
import app.nav.MineRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.adapter.DynamicNotifyAdapter
import com.ixsafen.dynamic.adapter.DynamicNotifyFilterAdapter
import com.ixsafen.dynamic.vm.DynamicViewModel
import com.ixsafen.dynamic.widget.DynamicInputContainer
import com.ixsafen.dynamic.widget.core.InputType
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setDarkStatusBar
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import com.valsafen.network.business.entity.dynamic.DynamicNotifyBean
import com.valsafen.network.business.entity.dynamic.DynamicNotifyFilterBean
import com.valsafen.network.business.entity.dynamic.DynamicShowInputEvent
import com.valsafen.base.R as BaseR
import com.valsafen.widget.R as WidgetR
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
@Route(path = "/dynamic/activity/DynamicMsgActivity")
class DynamicNotifyActivity : Hilt_DynamicNotifyActivity<ActivityDynamicNotifyBinding>() {

    /**
     * Holds the window's soft input mode as it was in onStart, so onStop can put it back after
     * this screen overrides it.
     */
    private var savedSoftInputMode = 0
    /**
     * Set straight from the filter row position, which matches these codes because typeList adds
     * the categories in order 0 to 4.
     */
    private var filterIndex = 0; //消息的分类 全部消息（0）点赞（1）评论（2）@我（3）收礼（4）
    /**
     * Remembered when a reply button is tapped and read when the input container sends; "0" is
     * sent if no reply target was ever chosen.
     */
    private var replyDynamicId:String? = null   //动态Id
    private var inputContainer: DynamicInputContainer? = null

    private val viewModel: DynamicViewModel by viewModels()

    /**
     * One-based page counter; the list observer treats page 1 as a full replace and any later page
     * as an append.
     */
    private var pageNum = 1

    private val notifyAdapter: DynamicNotifyAdapter by lazy {
        DynamicNotifyAdapter()
    }

    private val filterAdapter: DynamicNotifyFilterAdapter by lazy {
        DynamicNotifyFilterAdapter()
    }

    override fun generateViewBinding(): ActivityDynamicNotifyBinding {
        return ActivityDynamicNotifyBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: observeLiveData fires the first request, so the views and adapters it touches
     * must already exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDarkStatusBar()
        ARouter.getInstance().inject(this)
        initView()
        setupRecyclerViews()
        observeLiveData()
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onDestroy() {
        // Unregisters the input container from EventBus before the activity is torn down, so no
        // event reaches a destroyed screen.
        inputContainer?.unregisterEventBus(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        inputContainer?.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        inputContainer?.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        // Captured before it is overwritten below, so the value saved is the one the window had
        // before this screen changed it.
        savedSoftInputMode = window.attributes.softInputMode
        // Outside multi-window the window is told not to adjust for the keyboard; in multi-window
        // mode it resizes instead.
        if (isNotInMultiWindow()) {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } else {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    override fun onStop() {
        super.onStop()
        inputContainer?.onStop(this)
        // Restores the mode captured in onStart; setSoftInputMode skips this while the activity is
        // finishing.
        setSoftInputMode(savedSoftInputMode)
    }

    private fun initView(){
        inputContainer = DynamicInputContainer(viewBinding.dynamicNotifyInput, this,  supportFragmentManager)
        inputContainer!!.setupListeners()
        inputContainer!!.bindFragmentButton()
        inputContainer!!.setSendListener(object : DynamicInputContainer.SendListener{
            override fun onSend(
                content: String,
                childrenUid: String?,
                atUidList: ArrayList<DynamicFriendSelectTransBean>,
                parentPosition: Int,
                childPosition: Int,
                type: Int,
                superiorName: String,

            ) {
                // Prunes atUidList in place and swaps each mention for a uid token. For content
                // "hi @Ann" with list [Ann uid 5, Bob uid 7], Bob is removed, Ann's mention
                // becomes "hi [uid:5]" and atUids ends as "5,", trailing comma included.
                var atUids = StringBuilder()
                var replaceStr = content
                atUidList.let { list->
                    var index = 0
                    // The index is not advanced after a removal, because the next element shifts
                    // into the same slot.
                    while ((list.size - 1) >= index){
                        var item = list[index]
                        if (!replaceStr.contains("@${item.nickName}")){
                            list.removeAt(index)
                            continue
                        }
                        // replace swaps every occurrence of the mention, so a nickname written
                        // twice becomes two tokens but is appended to atUids only once.
                        replaceStr =  replaceStr.replace("@${item.nickName}", "[uid:${item.uid}]")
                        atUids.append(item.uid.toString())
                        atUids.append(",")
                        index++
                    }
                }
                val dynamicId = replyDynamicId ?: "0"
                // The pruned atUidList is passed along with the rewritten text, so the list
                // matches the tokens left in it.
                viewModel.dynamicCommentReply(atUidList, dynamicId, childrenUid!!, replaceStr, atUids.toString(),type, superiorName, parentPosition, childPosition)
            }
        })
        viewBinding.root.setOnClickListener {
            // Tapping anywhere on the screen background puts the input container back into its
            // default mode.
            inputContainer!!.setInputMode(InputType.DefaultInput)
        }
        // Pull-to-refresh resets to page 1 and clears the no-more-data flag via reloadFirstPage.
        viewBinding.commonSmartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            reloadFirstPage()
        }
        viewBinding.commonSmartRefreshLayout.setOnLoadMoreListener {
            // The counter is advanced before the request, so the observer sees pageNum above 1 and
            // appends.
            pageNum++
            loadPage(pageNum)
        }

        viewBinding.imgBack.setSafeClickListener {
            finish()
        }
        // Tapping the title opens the filter panel and flips the arrow up; tapping the panel
        // itself closes it again.
        viewBinding.tvTitle.setSafeClickListener {
            viewBinding.llFilter.visibility = View.VISIBLE
            viewBinding.imgFilterStatus.setImageResource(WidgetR.drawable.live_icon_arrow_top_small)
        }
        viewBinding.llFilter.setSafeClickListener {
            viewBinding.llFilter.visibility = View.GONE
            viewBinding.imgFilterStatus.setImageResource(WidgetR.drawable.live_icon_arrow_down_small)
        }
    }

    private fun setupRecyclerViews(){
        with(viewBinding.recyclerFilter){
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = filterAdapter
        }
        // Only the first entry starts checked, which matches the initial filterIndex of 0.
        val typeList = ArrayList<DynamicNotifyFilterBean>().apply {
            add(DynamicNotifyFilterBean(getString(R.string.dynamic_all_notifications), 0, true))
            add(DynamicNotifyFilterBean(getString(R.string.dynamic_all_likes), 1, false))
            add(DynamicNotifyFilterBean(getString(R.string.dynamic_all_comments), 2, false))
            add(DynamicNotifyFilterBean(getString(R.string.dynamic_all_at_me), 3, false))
            add(DynamicNotifyFilterBean(getString(R.string.dynamic_all_gifts), 4, false))
        }
        filterAdapter.setList(typeList)
        // Clears every check mark, marks the tapped row, copies its label into the title, closes
        // the panel and reloads page 1 for that category.
        filterAdapter.setOnItemClickListener{ _, _, position ->
            filterAdapter.data.forEachIndexed { index, dynamicNotifyFilterBean ->
                dynamicNotifyFilterBean.check = false
            }
            filterAdapter.data[position].check = true
            viewBinding.tvTitle.text = filterAdapter.data[position].content
            filterAdapter.notifyDataSetChanged()
            viewBinding.llFilter.visibility = View.GONE
            viewBinding.imgFilterStatus.setImageResource(WidgetR.drawable.live_icon_arrow_down_small)
            //当前加载页恢复为第一页
            pageNum = 1
            filterIndex = position
            reloadFirstPage()
        }
        with(viewBinding.commonRecyclerview){
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = notifyAdapter
        }
        // Opens the post detail only for items whose story flag is false; story items ignore the
        // tap.
        notifyAdapter.setOnItemClickListener{ adapter, view, position ->
            (notifyAdapter.getItem(position) as DynamicNotifyBean).let {
                if (!it.story){
                    DynamicRouter.openDynamicDetail(it.dynamicId)
                }
            }
        }

        // Only these four child views raise child-click events; the when block below handles each
        // of them.
        notifyAdapter.addChildClickViewIds(R.id.img_avatar, R.id.tv_reply, R.id.img_del, R.id.img_like)
        notifyAdapter.setOnItemChildClickListener{ adapter, view, position ->
            (notifyAdapter.getItem(position) as DynamicNotifyBean).let { notifyBean->
                when(view.id){
                    R.id.img_avatar -> {
                        MineRouter.navigateToUserDetails(notifyBean.uid)
                    }
                    R.id.tv_reply -> {
                        //回复
                        replyDynamicId = notifyBean.dynamicId
                        val dynamicFriendSelectBean = DynamicFriendSelectTransBean()
                        dynamicFriendSelectBean.uid = notifyBean.uid
                        dynamicFriendSelectBean.avatar = notifyBean.avatar
                        dynamicFriendSelectBean.nickName = notifyBean.nickName
                        // Posted on the default EventBus rather than called on inputContainer,
                        // passing the comment id, the target user, the list position, 0 and the
                        // reply id.
                        EventBus.getDefault().post(DynamicShowInputEvent(notifyBean.commentId,  dynamicFriendSelectBean, position, 0, notifyBean.replyId))
                    }
                    R.id.img_del -> {
                        // sonType picks between the comment and reply endpoints; an item with any
                        // other sonType does nothing when delete or like is tapped.
                        if (notifyBean.sonType == "comment")
                            viewModel.dynamicCommentDel(notifyBean.dynamicId, notifyBean.commentId, position)
                        if (notifyBean.sonType == "reply")
                            viewModel.dynamicCommentReplyDel(notifyBean.commentId, notifyBean.replyId, position, 0)
                    }
                    R.id.img_like -> {
                        if (notifyBean.sonType == "comment")
                            viewModel.dynamicCommentLike(notifyBean.dynamicId, notifyBean.commentId, notifyBean.like, position)
                        if (notifyBean.sonType == "reply")
                            viewModel.dynamicCommentReplyLike(notifyBean.commentId, notifyBean.replyId, notifyBean.like, position, 0)
                    }
                }
            }
        }
    }

    /**
     * Ends whichever indicator is active; called after both a loaded page and an error so neither
     * spinner is left running.
     */
    private fun finishRefreshing(){
        if (viewBinding.commonSmartRefreshLayout.isRefreshing()) {
            viewBinding.commonSmartRefreshLayout.finishRefresh()
        }
        if (viewBinding.commonSmartRefreshLayout.isLoading()){
            viewBinding.commonSmartRefreshLayout.finishLoadMore()
        }
    }

    private fun observeLiveData(){
        viewModel.errorLiveData.observe(this) { error ->
            finishRefreshing()
            ContextUtils.showToast(this, error)
        }
        viewModel.dynamicNotifyLiveData.observe(this) {
            // On page 1 an empty result clears the list and shows the full-screen empty layout,
            // while a non-empty one drops header views and replaces the data.
            if (pageNum == 1){
                if (it.isEmpty()){
                    notifyAdapter.setList(it)
                    val view = LayoutInflater.from(this).inflate(
                        BaseR.layout.base_layout_full_screen_empty,
                        null
                    )
                    notifyAdapter.setEmptyView(view)
                } else {
                    notifyAdapter.removeAllHeaderView()
                    notifyAdapter.setList(it)
                }
            } else {
                notifyAdapter.addData(it)
            }
            finishRefreshing()
            // A page shorter than 15 items marks the end; for example 12 items disables load-more
            // until reloadFirstPage clears the flag.
            if(it.size < 15){
                setNoMore(true)
            }
        }
        // 评论删除结果
        viewModel.dynamicCommentDelLiveData.observe(this) {
            // For comment deletion the adapter position is the pair's second value; for reply
            // deletion below it is the first.
            notifyAdapter.removeAt(it.second)
        }
        // 评论点赞结果
        viewModel.dynamicCommentLikeLiveData.observe(this) {
            var item = notifyAdapter.getItem(it.first) as DynamicNotifyBean
            // The pair carries the position first and the like state that was sent second, so
            // sending true leaves the item unliked.
            item.like = !it.second
            notifyAdapter.notifyItemChanged(it.first)
        }
        // 动态添加评论的结果
        viewModel.dynamicCommentChildAddLiveData.observe(this) {
            ContextUtils.showToast(this, getString(R.string.dynamic_reply_success))
            inputContainer!!.setInputMode(InputType.DefaultInput)
        }
        //删除回复评论结果
        viewModel.dynamicCommentChildDelLiveData.observe(this){
            notifyAdapter.removeAt(it.first)
        }
        // 点赞回复评论的结果
        viewModel.dynamicCommentChildLikeLiveData.observe(this) {
            // For reply likes the value carries the old like state, then the adapter position.
            var item = notifyAdapter.getItem(it.second) as DynamicNotifyBean
            item.like = !it.first
            notifyAdapter.notifyItemChanged(it.second)
        }

        // Initial request, made after the observers above are registered, for filter 0 and page 1.
        viewModel.getDynamicNotifyList(filterIndex, pageNum)
    }

    /**
     * Relies on callers having set pageNum to 1, and clears no-more-data so load-more works again
     * for the new list.
     */
    private fun reloadFirstPage() {
        setNoMore(false)
        viewModel.getDynamicNotifyList(filterIndex, pageNum)
    }

    private fun loadPage(page: Int) {
        viewModel.getDynamicNotifyList(filterIndex, page)
    }

    private fun setNoMore(isNoMore: Boolean) {
        viewBinding.commonSmartRefreshLayout.setNoMoreData(isNoMore)
    }

    private fun setSoftInputMode(mode: Int) {
        // Skipped while finishing, so a window that is going away is not changed.
        if (!isFinishing) {
            window?.setSoftInputMode(mode)
        }
    }

    private fun isNotInMultiWindow(): Boolean = !isInMultiWindowMode
}
