/*
 * Searches users by the text typed into the search field and lists them in pages, then lets a
 * tapped user be confirmed in a dialog and sent to the view model together with the room id. The
 * `page` counter is shared by refresh, load-more and the search observer, which replaces the list
 * for page 1 and appends for later pages. When the view model reports success, the activity shows
 * a toast, drops the tapped row, posts an `AdminListAddEvent` on EventBus and finishes.
 */
package com.valsafen.liveroom.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.SearchUserAdapter
import app.liveroom.binding.AdminAddActivityBinding
import app.user.UserSession
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.R.layout
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.RoomCommonDialogFragment
import com.valsafen.liveroom.entity.AdminListAddEvent
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
@AndroidEntryPoint
@SuppressLint("NotifyDataSetChanged")
@Route(path = "/liveroom/ChatRoomAdminAddActivity")
class ChatRoomAdminAddActivity : Hilt_ChatRoomAdminAddActivity<AdminAddActivityBinding>(),View.OnClickListener {

    /**
     * Filled from the route extras by ARouter in onCreate, and stays 0 when no value is passed.
     */
    @Autowired
    @JvmField
    var roomId:Int = 0

    val adapter by lazy { SearchUserAdapter() }
    private val viewModel by viewModels<NewChatRoomViewModel>()

    /**
     * One-based page number; the search observer reads it to choose between replacing and
     * appending rows.
     */
    private var page = 1
    private val pageSize = 20

    override fun generateViewBinding(): AdminAddActivityBinding = AdminAddActivityBinding.inflate(layoutInflater)

    fun initView() {
        titleBar.setTitle(getString(R.string.live_room_admin_list))
        viewBinding.tvSearch.setOnClickListener(this)
        initRecyclerView()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_search -> {
                refreshFirstPage()
            }
        }
    }

    private fun initRecyclerView() {
        viewBinding.rvAdminList.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChatRoomAdminAddActivity.adapter
        }
        viewBinding.commonSmartRefreshLayout.setOnRefreshListener { refreshFirstPage() }
        viewBinding.commonSmartRefreshLayout.setOnLoadMoreListener {
            loadNextPage()
        }
        // Taps are ignored for users with block == 1 and for the logged-in user's own uid.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            //禁言用户不可设置为管理员 //不是自己
            if (item.block == 1 || (UserSession.getUserInfo()?.uid == item.uid)) {
                return@setOnItemClickListener
            }
            RoomCommonDialogFragment.newInstance(
                R.string.live_room_set_user_admin,
                R.string.live_cancel,
                R.string.live_confirm,
            ).apply {
                setListener(object : RoomCommonDialogFragment.Listener {
                    override fun onConfirm() {
                        // The list position goes along with the request so the success observer
                        // can remove that same row.
                        viewModel.roomAdminListRemove(roomId!!, item.uid.toString(), false, position)
                    }
                    override fun onCancel() {}
                })
            }.show(supportFragmentManager, "common_dialog")
        }
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(this) { message ->
            ContextUtils.showToast(this@ChatRoomAdminAddActivity, message!!)
        }
        viewModel.searchUserSuccess.observe(this) {
            // A first page replaces the list, and an empty first page also shows the full-screen
            // empty layout; later pages append.
            if (page == 1){
                if (it.isEmpty()) {
                    adapter.setList(ArrayList())
                    val loadingView = LayoutInflater.from(this).inflate(layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(loadingView!!)
                }else{
                    adapter.setList(it)
                }
            }else{
                adapter.addData(it)
            }
            finishRefreshAndLoad()
            // Load-more is switched off when a response has fewer than 15 items, so a page of 14
            // stops paging while a page of 17 keeps it on.
            if (it.size < 15) {
                finishLoadMore(true)
            }
        }
        viewModel.adminListRemoveLiveData.observe(this) {
            ContextUtils.showToast(this@ChatRoomAdminAddActivity, getString(R.string.live_room_admin_add_success))
            // Removes the row by the index returned from the request, then notifies other screens
            // and closes.
            adapter.data.removeAt(it!!)
            EventBus.getDefault().post(AdminListAddEvent())
            finish()
        }
    }

    /**
     * Stops whichever indicator is running, so one observer serves both pull-to-refresh and
     * load-more.
     */
    private fun finishRefreshAndLoad() {
        if (viewBinding.commonSmartRefreshLayout.isRefreshing()) {
            viewBinding.commonSmartRefreshLayout.finishRefresh()
        }
        if (viewBinding.commonSmartRefreshLayout.isLoading()) {
            viewBinding.commonSmartRefreshLayout.finishLoadMore()
        }
    }

    private fun loadNextPage() {
        // The page is increased before the request, so the observer sees a page above 1 and
        // appends.
        page++
        searchUsers()
    }

    private fun refreshFirstPage() {
        // Clears an earlier no-more-data flag so paging works again after a new search.
        finishLoadMore(false)
        page = 1
        searchUsers()
    }

    private fun searchUsers() {
        val name = viewBinding.etId.text.toString()
        // Sends the typed text, the constant 2, the page size and the current page.
        viewModel.searchUserList(roomId, name, 2, pageSize, page)
    }

    private fun finishLoadMore(noMore: Boolean) {
        viewBinding.commonSmartRefreshLayout.setNoMoreData(noMore)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before initView and the observers, so roomId is set before any search can
        // start.
        ARouter.getInstance().inject(this)
        initView()
        observeViewModel()
    }

}
