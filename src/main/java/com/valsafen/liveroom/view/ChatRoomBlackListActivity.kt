/*
 * Shows a room's blacklist as a paged list with pull-to-refresh and load-more, and lets the user
 * remove entries or open the add screen. onCreate reads roomId from the intent, registers on
 * EventBus, wires the views, then attaches the view model observers and asks for page 1. Each page
 * arrives through blackListLiveData: page 1 replaces the list and later pages are appended. Each
 * removal tap stores its row in pendingRemovals under a new token and passes that token to the
 * view model. The token coming back on blackListRemoveLiveData selects which row to drop, and a
 * BlackListAddEvent reloads page 1.
 */
package com.valsafen.liveroom.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.liveroom.adapter.BlacklistAdapter
import app.liveroom.binding.RoomActivityBlacklistBinding
import app.nav.LiveRoomRouter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.BlackListAddEvent
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import com.valsafen.network.business.entity.mine.BlackInfo
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter

@SuppressLint("NotifyDataSetChanged")
@Route(path = "/liveroom/ChatRoomBlackListActivity")
@AndroidEntryPoint
class ChatRoomBlackListActivity : Hilt_ChatRoomBlackListActivity<RoomActivityBlacklistBinding>(), View.OnClickListener {

    //房间id
    @JvmField @Autowired var roomId = 0
    private val adapter: BlacklistAdapter by lazy { BlacklistAdapter() }
    private val viewModel: NewChatRoomViewModel by viewModels()
    /**
     * Source of removal tokens: the first removal gets 0, the next gets 1, and so on, so each
     * request in flight has its own key.
     */
    private var removeSeq = 0
    /**
     * Rows waiting for a removal reply, keyed by token; an entry leaves the map only when its
     * token comes back.
     */
    private val pendingRemovals = mutableMapOf<Int, BlackInfo>()
    public override fun hideTitleBar(): Boolean {
        return true
    }

    override fun generateViewBinding(): RoomActivityBlacklistBinding {
        return RoomActivityBlacklistBinding.inflate(layoutInflater)
    }

    /**
     * Delivered on the main thread so the list can be reloaded directly after an entry is added
     * elsewhere; unlike reloadPage it leaves the no-more-data flag as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blackListAddEvent(event: BlackListAddEvent) {
        pageNum = 1
        viewModel.roomBlackList(roomId, pageNum, pageSize)
    }

    /**
     * Must run before observeViewModel so the adapter is attached before the first page is
     * requested.
     */
    fun initView() {
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.imgAdd.setOnClickListener(this)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        viewBinding.rvBlacklist.setHasFixedSize(true)
        // With no item animator, rows are replaced and removed without animation.
        viewBinding.rvBlacklist.setItemAnimator(null as RecyclerView.ItemAnimator?)
        viewBinding.rvBlacklist.setLayoutManager(LinearLayoutManager(viewBinding.rvBlacklist.getContext()))
        viewBinding.rvBlacklist.setAdapter(adapter)
        viewBinding.refreshLayout.setOnRefreshListener { reloadPage() }
        viewBinding.refreshLayout.setOnLoadMoreListener { loadNextPage() }
        // tv_remove is registered so taps on it reach the child click listener below.
        adapter.addChildClickViewIds(R.id.tv_remove) //设置列表删除监听
        adapter.setOnItemChildClickListener { _, v, position ->
            if (v.id == R.id.tv_remove) {
                // A unique token goes with the request so the removal reply can name the row to
                // drop.
                val item = adapter.getItem(position)
                val uid = item.uid
                // Example: with removeSeq at 4, this tap gets token 4 and removeSeq becomes 5.
                val token = removeSeq++
                pendingRemovals[token] = item
                // The row stays visible until the reply with this token arrives.
                viewModel.roomBlackListRemove(roomId, uid.toString(), token)
            }
        }
    }

    /**
     * Both checks run on every click; a view matches at most one of the two ids.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) {
            finish()
        }
        if (v.id == R.id.img_add) {
            LiveRoomRouter.openBlackAdd(roomId)
        }
    }

    //黑名单
    var pageNum: Int = 1
    /**
     * Rows requested per page, sent with every list request.
     */
    val pageSize: Int = 20

    /**
     * The first request is sent last, once all observers are in place.
     */
    private fun observeViewModel() {
        viewModel.errorLiveData.observe(this, Observer { s: String? ->
            showToast(s!!)
        })
        viewModel.blackListLiveData.observe(this, Observer { chatRoomEnterViewerList: List<BlackInfo> ->
            if (pageNum == 1) {
                // An empty first page clears the list and shows the full-screen empty layout; an
                // empty later page only appends nothing.
                if (chatRoomEnterViewerList.isEmpty()) {
                    adapter.setList(mutableListOf())
                    val inflate = LayoutInflater.from(this).inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(inflate!!)
                } else {
                    adapter.setList(chatRoomEnterViewerList)
                }
            } else {
                adapter.addData(chatRoomEnterViewerList)
            }
            finishLoading()
            // A page with fewer than 15 rows turns off load-more until reloadPage clears the flag.
            // For example, 12 rows stops paging, while 17 rows leaves it open.
            if (chatRoomEnterViewerList.size < 15) {
                setLoadingNoMore(true)
            }
        })
        // The emitted value is the request token, not a list position; an unknown or repeated
        // token finds no entry, so nothing is removed.
        viewModel.blackListRemoveLiveData.observe(this, Observer { aPosition: Int ->
            pendingRemovals.remove(aPosition)?.let { adapter.remove(it) }
        })
        reloadPage()
    }

    /**
     * Ends whichever indicator is active, so the same call serves both refresh and load-more
     * replies.
     */
    private fun finishLoading() {
        //关闭刷新弹窗
        if (viewBinding.refreshLayout.isRefreshing()) {
            viewBinding.refreshLayout.finishRefresh()
        }
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * The page number is advanced before the request, so the reply sees pageNum > 1 and appends.
     */
    private fun loadNextPage() {
        pageNum++
        requestBlackList()
    }

    private fun reloadPage() {
        // The no-more-data flag is cleared first, so load-more works again after a refresh.
        setLoadingNoMore(false)
        pageNum = 1
        requestBlackList()
    }

    private fun requestBlackList() {
        viewModel.roomBlackList(roomId, pageNum, pageSize)
    }

    private fun setLoadingNoMore(aNoMore: Boolean) {
        viewBinding.refreshLayout.setNoMoreData(aNoMore)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills roomId from the intent extras before initView and the first request use it.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
        initView()
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        // Unregisters as soon as a finishing screen pauses, so no add event reloads it while it
        // closes.
        if (isFinishing) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        // Checked because onPause may already have unregistered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
