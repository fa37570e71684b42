/*
 * Shows a paged, pull-to-refresh list of users who contributed to a live room, plus a become-VIP
 * banner. newInstance stores the room id and type as arguments, which initView reads before it
 * sets up the click handlers, the list and the observers. observeViewModel requests page 1. Its
 * list observer then replaces or appends rows depending on the shared page counter, posts the user
 * count over EventBus and stops the refresh and load-more indicators. Refresh resets page to 1,
 * and load-more increments it before each request.
 */
package com.lib.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.nav.GameRouter
import app.nav.LoginRouter
import app.user.UserSession
import com.blankj.utilcode.util.ToastUtils
import com.valsafen.base.R
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.network.business.entity.liveroom.LiveContributeUserInfo
import com.lib.live.LiveCommonViewModel
import com.lib.live.model.ShowPersonalCardEvent
import com.lib.live.model.UpdateRankUserNumberEvent
import live.binding.ContributeVipFragmentBinding
import live.room.adapter.ContributeAdapter
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
class LiveContributeVIPFragment : Hilt_LiveContributeVIPFragment() {
    private var roomId: Int = 0
    private var contributeType: Int = 0
    /**
     * This is a 1-based page counter. The list observer reads it to choose between replacing and
     * appending, so it must be updated before each request.
     */
    private var page = 1

    lateinit var viewBinding: ContributeVipFragmentBinding
    private val viewModel by viewModels<LiveCommonViewModel>()
    private val contributeAdapter: ContributeAdapter by lazy {
        ContributeAdapter()
    }

    companion object {
        /**
         * These keys must match the ones initView reads back.
         */
        fun newInstance(roomId: Int, type: Int): LiveContributeVIPFragment {
            val fragment = LiveContributeVIPFragment()
            val bundle = Bundle()

            bundle.putInt("extra_room_id", roomId)
            bundle.putInt("extra_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding has to exist before initView runs, because initView uses it throughout.
        viewBinding = ContributeVipFragmentBinding.inflate(layoutInflater)
        initView()
        return viewBinding.root
    }

    private fun initView() {
        // Arguments must have been set, as newInstance does, or the !! throws. A missing key falls
        // back to 0.
        roomId = arguments?.getInt("extra_room_id", 0)!!
        contributeType = arguments?.getInt("extra_type", 0)!!


        viewBinding.becomeVipText.setSafeClickListener {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setSafeClickListener
            }
            // This does nothing until user info has loaded. With a null vipTitle the query ends in
            // "tab=" with an empty value.
            viewModel.userInfoLiveData.value?.let {
                var url = it.vipUrl
                GameRouter.openWebView(url + "?from=Mepage&tab=${it.vipTitle.orEmpty()}")
            }
        }


        initList()

        observeViewModel()

        // User info is requested only for type 0. For other types this fragment never fetches it,
        // so the VIP banner stays hidden.
        if (contributeType == 0)
            viewModel.getUserInfo()
    }

    private fun initList() {
        viewBinding.recyclerView.run {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(mActivity)
            adapter = contributeAdapter
        }

        contributeAdapter.setOnItemClickListener { _, _, position ->
            val vo = contributeAdapter.getItem(position) as LiveContributeUserInfo
            // Rows flagged tourist == 1 cannot be tapped. Any other row posts its uid so a
            // listener can open the personal card.
            if (vo.tourist == 1) {
                return@setOnItemClickListener
            }
            //用户卡片
            EventBus.getDefault().post(
                ShowPersonalCardEvent(vo.uid)
            )
        }

        viewBinding.refreshLayout.setOnRefreshListener {
            page = 1
            refreshContributeList()
        }

        viewBinding.refreshLayout.setOnLoadMoreListener {
            // Incrementing first makes the observer see page > 1 and append. For example, the
            // second load-more sends page 3.
            page++
            requestContributeList(page)
        }
    }

    /**
     * 订阅VM消息
     */
    private fun observeViewModel() {
        // The user count is posted for every response, on any page.
        viewModel.contributeListLiveData.observe(viewLifecycleOwner) { response ->
            EventBus.getDefault().post(UpdateRankUserNumberEvent(response.num, contributeType))

            if (page == 1) {
                // Clearing and notifying is needed here because setList is not called, so stale
                // rows would otherwise remain under the empty view.
                if (response.liveUserList.isNullOrEmpty()) {
                    contributeAdapter.data.clear()
                    contributeAdapter.notifyDataSetChanged()
                    contributeAdapter.setEmptyView(
                        LayoutInflater.from(context)
                            .inflate(R.layout.base_layout_full_screen_empty, null)
                    )
                } else {
                    contributeAdapter.removeEmptyView()
                    contributeAdapter.setList(response.liveUserList)
                }
            } else {
                response.liveUserList?.let { contributeAdapter.addData(it) }
            }



            finishRefreshAndLoadMore()

            // A page shorter than 15 ends paging. For example, 12 rows sets no-more-data. A null
            // list leaves the flag unchanged.
            response.liveUserList?.let {
                if (it.size < 15) {
                    setNoMoreData(true)
                }
            }
        }

        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            if (it.vipLevel.isNullOrEmpty()) {
                viewBinding.becomeVipLayout.visibility = View.VISIBLE

            }
        }

        // On an error, both indicators are stopped and the message is shown. The page counter is
        // left as it is.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            finishRefreshAndLoadMore()
            ToastUtils.showShort(it)
        }

        // This is the initial load of page 1, issued after every observer is registered.
        viewModel.getContributeList(roomId, contributeType, page)
    }

    /**
     * Each finish call runs only while its matching indicator is active.
     */
    private fun finishRefreshAndLoadMore() {
        if (viewBinding.refreshLayout.isRefreshing()) {
            viewBinding.refreshLayout.finishRefresh()
        }

        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore()
        }

    }

    private fun requestContributeList(page: Int) {
        viewModel.getContributeList(roomId, contributeType, page)
    }

    private fun refreshContributeList() {
        // Clears the no-more-data flag that a short page set, so load-more works again after a
        // refresh.
        setNoMoreData(false)
        page = 1
        viewModel.getContributeList(roomId, contributeType, page)
    }

    private fun setNoMoreData(enable: Boolean) {
        viewBinding.refreshLayout.setNoMoreData(enable)
    }
}
