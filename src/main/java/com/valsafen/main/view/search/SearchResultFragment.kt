/*
 * Lists search matches for one keyword, with pull-to-refresh and load-more from
 * SmartRefreshLayout. The keyword comes from the arguments that FACTORY builds. Once the view
 * exists, initView wires up the adapter and listeners, and observeSearchResults subscribes to
 * results and sends the first request. Every request goes through doSearch(keyword, 1, page, 15),
 * and results come back on searchLiveData. There the shared page field decides whether the rows
 * are appended (page > 1) or replace the list. Tapping a row enters the live room when the host is
 * live and otherwise opens the user's details, while tapping the avatar always opens the details.
 */
package com.valsafen.main.view.search

import com.chad.library.adapter.base.BaseQuickAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.nav.MineRouter
import com.valsafen.base.R.layout
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.main.adapter.LiveRoomAdapter2
import com.valsafen.main.viewmodel.SearchViewModel
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.utils.ChatRoomUtils
import dagger.hilt.android.AndroidEntryPoint
import com.scwang.smart.refresh.layout.api.RefreshLayout

@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment() {

    companion object {
        private fun onUserItemClick(
            fragment: SearchResultFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            // The position indexes the adapter's current list, so it must match what is on screen.
            val liveRoom = fragment.mUserAdapter.getItem(position)
            // boolLive chooses between entering the room with the row's stream, user and room
            // fields, and opening the profile.
            if (liveRoom.boolLive) {
                ChatRoomUtils.enterRoom(
                    EnterRoomParams(
                        liveRoom.streamId,
                        liveRoom.uid,
                        liveRoom.roomId,
                        liveRoom.avatar,
                        false,
                        0,
                        liveRoom.roomType,
                        "search"
                    ),
                    null,
                    null,
                    true
                )
            } else {
                MineRouter.navigateToUserDetails(liveRoom.uid)
            }
        }

        private fun onUserAvatarClick(
            fragment: SearchResultFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            // The avatar child click is registered in initView and opens the profile without
            // checking boolLive.
            val liveRoom = fragment.mUserAdapter.getItem(position)
            MineRouter.navigateToUserDetails(liveRoom.uid)
        }

        private fun onRefresh(fragment: SearchResultFragment, it: RefreshLayout) {
            // page is reset here and again inside loadFirstPage, so the observer replaces the
            // list.
            fragment.page = 1
            fragment.loadFirstPage()
        }

        private fun onLoadMore(fragment: SearchResultFragment, it: RefreshLayout) {
            // The increment comes before the request, so the result arrives with page > 1 and is
            // appended; for example, after the first page this requests page 2 with size 15.
            fragment.page++
            fragment.loadPage(fragment.page)
        }
    }

    var keyword: String = ""

    private val viewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments, keyword stays ""; Bundle.getString also returns the "" default
            // when the stored value is null.
            keyword = it.getString("key_word", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeSearchResults()
    }

    private fun observeSearchResults() {
        viewModel.searchLiveData.observe(viewLifecycleOwner) { roomList ->
            finishLoading()
            // page is read when the result arrives, not when the request was sent.
            if (page > 1) {
                mUserAdapter.addData(roomList)
                return@observe
            }
            // The empty view is set only for a first-page result; an empty later page just appends
            // nothing.
            if (roomList.isEmpty()) {
                mUserAdapter.setEmptyView(layoutInflater.inflate(layout.base_layout_full_screen_empty, null))
            }
            // setList replaces the whole list, so a refresh drops the pages loaded before it.
            mUserAdapter.setList(roomList)
        }
        // This first request uses whatever value page holds at this point.
        viewModel.doSearch(keyword, 1, page, 15)
    }

    lateinit var mUserAdapter: LiveRoomAdapter2

    private fun initView() {
        mUserAdapter = LiveRoomAdapter2().also {
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
            viewBinding.recyclerView.adapter = it
            it.setOnItemClickListener { adapter, view, position ->
                onUserItemClick(this@SearchResultFragment, adapter, view, position)
            }
            // The avatar's id must be registered here, or the child click listener below never
            // fires for it.
            it.addChildClickViewIds(com.valsafen.main.R.id.main_avatar_view_search)
            it.setOnItemChildClickListener { adapter, view, position ->
                onUserAvatarClick(this@SearchResultFragment, adapter, view, position)
            }
        }

        viewBinding.smartRefreshLayout.setOnRefreshListener { onRefresh(this@SearchResultFragment, it) }
        viewBinding.smartRefreshLayout.setOnLoadMoreListener { onLoadMore(this@SearchResultFragment, it) }


    }

    override fun loadPage(page: Int) {
        // The request reads the page field, not the parameter; onLoadMore passes that same field,
        // so the two agree.
        viewModel.doSearch(keyword, 1, this.page, 15)
    }

    override fun loadFirstPage() {
        setNoMore(false)
        // Setting page to 1 before the request makes the observer take the replace path.
        page = 1
        viewModel.doSearch(keyword, 1, page, 15)

    }

    object FACTORY {

        /**
         * The keyword may be null; onCreate then falls back to "".
         */
        fun newInstance(type: Int, keyword: String?): SearchResultFragment {
            return SearchResultFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("key_word", keyword)
                }
            }
        }

    }
}
