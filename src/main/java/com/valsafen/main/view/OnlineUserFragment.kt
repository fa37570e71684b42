/*
 * Shows online users in a paged two-column grid. Tapping a cell opens that user's details, and
 * tapping its chat icon opens a chat with them. onViewCreated sets up the list first, then
 * observes the view model's list and error streams and requests the current page. Page 1 results
 * replace the list, or show a full-screen empty view when empty, and later pages are appended. The
 * base class's paging and refresh hooks call the same view model request.
 */
package com.valsafen.main.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nav.MessageRouter
import app.nav.MineRouter
import com.valsafen.base.R as BaseR
import com.valsafen.base.view.BaseListFragment
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.main.R
import com.valsafen.main.adapter.OnlineUserAdapter
import com.valsafen.main.viewmodel.MainViewModel
import com.valsafen.network.business.entity.main.OnlineUserInfo
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * 在线用户列表Fragment，分页加载并以两列网格展示在线用户
 */
@AndroidEntryPoint
class OnlineUserFragment : BaseListFragment() {

    private val viewModel : MainViewModel by viewModels()

    val adapter: OnlineUserAdapter by lazy {
        OnlineUserAdapter()
    }

    private fun setupRecyclerView() {
        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = GridLayoutManager(mActivity, 2)

            val spaceTop = ContextUtils.dpToPxScreen(10f).toInt()
            val spaceBottom = ContextUtils.dpToPxScreen(7f).toInt()
            addItemDecoration(object : RecyclerView.ItemDecoration(){
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // The cast relies on the GridLayoutManager set just above. Another layout
                    // manager would throw here.
                    val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
                    val position = parent.getChildAdapterPosition(view)
                    // A view being removed reports a negative position, and returning early leaves
                    // its offsets at zero.
                    if (position < 0) return
                    // With two spans, positions 0 and 1 form row 0 and get 10dp above. Position 2
                    // is in row 1 and gets no top gap. Every cell gets 7dp below.
                    if ((position / spanCount) == 0) {
                        outRect.top = spaceTop
                        outRect.bottom = spaceBottom
                    } else {
                        outRect.top = 0
                        outRect.bottom = spaceBottom
                    }
                    // Only the second column gets a horizontal gap. For example, position 3 gives
                    // 3 % 2 = 1 and gets 7dp, while position 2 gets none.
                    if (position % spanCount != 1) {
                        return
                    }
                    // In right-to-left layouts the second column sits on the left, so the gap goes
                    // on its right edge, between the two cells.
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                        outRect.right = spaceBottom
                    } else {
                        outRect.left = spaceBottom
                    }
                }
            })
            adapter = this@OnlineUserFragment.adapter.apply {
                // Taps on the chat icon go to the child-click listener rather than the item-click
                // listener.
                addChildClickViewIds(R.id.main_iv_chat)
                // Rapid repeat taps are dropped, and the safe cast skips navigation when the item
                // is not an OnlineUserInfo.
                setOnItemClickListener { adapter, view, position ->
                    if (ClickUtils.isFastClick())
                        return@setOnItemClickListener
                    val item = adapter.getItem(position) as? OnlineUserInfo
                    item?.let {
                        MineRouter.navigateToUserDetails(it.uid)
                    }
                }
                setOnItemChildClickListener { adapter, view, position ->
                    if (ClickUtils.isFastClick())
                        return@setOnItemChildClickListener
                    val item = adapter.getItem(position) as? OnlineUserInfo
                    item?.let {
                        // Missing nickname or avatar is passed as an empty string.
                        MessageRouter.openChat(it.uid.toString(), it.nickName ?: "", it.avatar ?: "")
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        // The base class's current page decides whether results replace or extend the list.
        viewModel.onlineUserListLiveData.observe(viewLifecycleOwner) { list ->
            if (page == 1) {
                if(list.isEmpty()){
                    val empty = LayoutInflater.from(context).inflate(BaseR.layout.base_layout_full_screen_empty,null)
                    adapter.setEmptyView(empty)
                }else{
                    adapter.removeEmptyView()
                    adapter.setList(list)
                }
            } else {
                adapter.addData(list)
            }
            // Loading is ended for both first and later pages.
            finishLoading()
            // 不足一页时视为已加载到底
            if (list.size < 15) {
                setNoMore(true)
            }
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Errors also end loading, so a failed request does not leave the loading state
            // running.
            finishLoading()
            ContextUtils.showToast(mActivity, it)
        }
        // Fetches whichever page is current when the view is created.
        viewModel.getOnlineUserList(page)
    }

    override fun loadPage(page: Int) {
        viewModel.getOnlineUserList(page)
    }

    override fun loadFirstPage() {
        // Clearing no-more lets paging continue after a refresh that follows a short last page.
        setNoMore(false)
        viewModel.getOnlineUserList(page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        observeViewModel()
    }

}
