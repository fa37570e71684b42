/*
 * Lets the user search for users in a room, tick several of them and add them to the room's
 * blacklist. The search text and the page counter drive viewModel.searchUserList. Results arrive
 * through searchUserSuccess: page 1 replaces the list, and later pages are appended. Refreshing or
 * tapping search resets the page to 1, and load-more advances it. Blocking collects the ticked
 * uids and calls roomBlackListAdd. On success the screen posts BlackListAddEvent and closes.
 */
package com.valsafen.liveroom.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.UserCheckAdapter
import app.liveroom.binding.BlackAddActivityBinding
import app.user.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.base.R.layout
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.BlackListAddEvent
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import com.valsafen.network.business.entity.chatroom.SearchUserEntity
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

/**
 * 增加黑名单页面
 */
@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
@Route(path = "/liveroom/ChatRoomBlackAddActivity")
class ChatRoomBlackAddActivity: Hilt_ChatRoomBlackAddActivity<BlackAddActivityBinding>(),
    View.OnClickListener {
    // 由 ChatRoomBlackAddActivity$$ARouter$$Autowired 从 Intent 的 "roomId" 注入
    @JvmField
    var roomId = 0

    private val adapter by lazy { UserCheckAdapter() }

    private val viewModel: NewChatRoomViewModel by viewModels()

    /**
     * A 1-based page index. reloadSearch resets it to 1 and loadNextPage increments it. The
     * searchUserSuccess observer reads it to decide between replacing the list and appending to
     * it.
     */
    private var page = 1

    private val pageSize = 20

    override fun generateViewBinding(): BlackAddActivityBinding {
        return BlackAddActivityBinding.inflate(layoutInflater)
    }

    fun initView() {
        titleBar.setTitle(getString(R.string.live_room_black_list))
        viewBinding.tvSearch.setOnClickListener(this)
        viewBinding.tvBlock.setOnClickListener(this)
        setupRecyclerView()
    }

    /**
     * 配置列表
     */
    private fun setupRecyclerView() {
        viewBinding.rvBlacklist.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChatRoomBlackAddActivity.adapter
        }
        viewBinding.commonSmartRefreshLayout.setOnRefreshListener { refresh ->
            reloadSearch()
        }
        viewBinding.commonSmartRefreshLayout.setOnLoadMoreListener { refresh ->
            loadNextPage()
        }
        // A tap toggles isCheck on the row. The current user's own row and rows with
        // locationStatus 1 are left unchanged.
        adapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as SearchUserEntity
            // 不能选自己
            if (entity.uid == UserSession.getUserInfo()?.uid) {
                return@setOnItemClickListener
            }
            if (entity.locationStatus == 1) {
                return@setOnItemClickListener
            }
            entity.isCheck = !entity.isCheck
            adapter.notifyItemChanged(position)
            // Checked rows are recounted across all loaded pages, so the block button takes the
            // active background once any row is ticked and goes back to gray when none are.
            val selectedSize = adapter.data.filter { (it as SearchUserEntity).isCheck }.size
            viewBinding.tvBlock.background = if (selectedSize > 0) ContextCompat.getDrawable(viewBinding.tvBlock.context, R.drawable.room_bg_shape_search_btn) else ContextCompat.getDrawable(viewBinding.tvBlock.context, R.drawable.room_bg_shape_search_btn_gray)
        }
    }

    /**
     * 观察ViewModel的变化
     */
    private fun observeViewModel() {
        viewModel.errorLiveData.observe(this) { errorMessage ->
            ContextUtils.showToast(this, errorMessage!!)
        }
        viewModel.searchUserSuccess.observe(this) {
            if (page == 1) {
                // On an empty first page the list is cleared before the empty view is shown, so
                // results from an earlier keyword do not linger.
                if (it.isEmpty()) {
                    adapter.setList(ArrayList())
                    val v = LayoutInflater.from(this).inflate(layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(v)
                } else {
                    adapter.setList(it)
                }
            } else {
                adapter.addData(it)
            }
            finishRefreshLoadMore()
            // The threshold is pageSize - 5 = 15. A page of 14 rows turns load-more off, while a
            // page of 16 keeps it on.
            if (it.size < pageSize - 5) {
                setLoadMoreFinished(true)
            }
        }
        // On success the current search is re-run, BlackListAddEvent is posted and the screen
        // finishes.
        viewModel.blackListAddLiveData.observe(this) {
            ContextUtils.showToast(this, getString(R.string.live_room_block_success))
            searchUsers()
            EventBus.getDefault().post(BlackListAddEvent())
            finish()
        }
    }

    private fun finishRefreshLoadMore() {
        if (viewBinding.commonSmartRefreshLayout.isRefreshing) viewBinding.commonSmartRefreshLayout.finishRefresh()
        if (viewBinding.commonSmartRefreshLayout.isLoading) viewBinding.commonSmartRefreshLayout.finishLoadMore()
    }

    /**
     * 加载下一页
     */
    private fun loadNextPage() {
        // The page is advanced before the request, so the observer sees page > 1 and appends the
        // results.
        page++
        searchUsers()
    }

    /**
     * 刷新搜索
     */
    private fun reloadSearch() {
        // The no-more-data flag is cleared first, so load-more works again after an earlier short
        // page.
        setLoadMoreFinished(false)
        page = 1
        searchUsers()
    }

    /**
     * 根据搜索内容查询数据
     */
    private fun searchUsers() {
        // The field is read on every request, so load-more uses whatever is typed now, not the
        // keyword that produced page 1.
        val keyword = viewBinding.etId.text.toString()
        viewModel.searchUserList(roomId, keyword, 1, pageSize, page)
    }

    private fun setLoadMoreFinished(finished: Boolean) {
        viewBinding.commonSmartRefreshLayout.setNoMoreData(finished)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before any search so that roomId holds the Intent value; otherwise it
        // stays 0.
        ARouter.getInstance().inject(this)
        initView()
        observeViewModel()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_search) {
            reloadSearch()
        }
        if (v.id == R.id.tv_block) {
            val userIds = ArrayList<String>()
            adapter.data.forEach {
                if (it.isCheck) userIds.add(it.uid.toString())
            }
            if (userIds.isEmpty()) {
                ContextUtils.showToast(this, getString(R.string.live_room_choose_block_user))
                return
            }
            viewModel.roomBlackListAdd(roomId, userIds)
        }
    }
}
