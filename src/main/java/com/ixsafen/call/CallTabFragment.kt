/*
 * Shows the voice-call tab: a horizontal strip of country filters above a two-column grid of
 * callable users, whose optional header shows three top users. Tapping a country, pulling to
 * refresh or loading more all ask CallViewModel for a page of 15 users. The LiveData observers
 * then fill the adapters, and pageNo decides whether a page replaces the grid or is appended to
 * it. selectedCountry and selectedCountryPosition are shared by the country click handler, the
 * refresh and load paths and the country observer. A fee dialog opens either from a grid button or
 * from a ShowCallFeeDialogEvent received over EventBus.
 */
package com.ixsafen.call

import com.valsafen.base.view.BaseFragment
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.TextUtilsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixsafen.call.event.ShowCallFeeDialogEvent
import com.ixsafen.call.viewmodel.CallViewModel
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.initFragmentImmersionBar
import com.valsafen.common.utils.showToast
import com.valsafen.network.business.entity.call.CallHotCountry
import com.valsafen.network.business.entity.call.CallTabUserInfo
import com.valsafen.widget.emoji.fragment.CallFeeInfoDialogFragment
import app.party.room.CallHotCountryAdapter
import app.party.room.CallUserItemAdapter
import app.user.UserSession
import app.nav.LoginRouter
import app.nav.MainRouter
import app.nav.MineRouter
import ui.binding.CallTabFragmentBinding
import ui.binding.CallTabHeaderBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 语聊tab CallTabFragment
 */
@Route(path = "/call/CallTabFragment")
@AndroidEntryPoint
class CallTabFragment : Hilt_CallTabFragment(), View.OnClickListener {

    private lateinit var viewBinding: CallTabFragmentBinding
    private lateinit var headerViewBinding: CallTabHeaderBinding
    private val callViewModel: CallViewModel by viewModels()

    @Inject
    lateinit var mCountryAdapter: CallHotCountryAdapter

    @Inject
    lateinit var mCallUserAdapter: CallUserItemAdapter

    /**
     * One-based page index; refresh and country changes reset it to 1, load-more raises it, and
     * the list observer reads it to choose between setList and addData.
     */
    private var pageNo: Int = 1
    private var selectedCountry: CallHotCountry? = null
    private var selectedCountryPosition: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration is tied to the view lifecycle and undone in onDestroyView, because EventBus
        // rejects a second registration of the same subscriber when the view is recreated.
        EventBus.getDefault().register(this)
        initFragmentImmersionBar(R.id.call_fl_title)
        // This must run before observeViewModel, because the top-three observer writes into
        // headerViewBinding, which is created here.
        initViewState()
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = CallTabFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun initViewState() {
        initCountryList()
        headerViewBinding = CallTabHeaderBinding.inflate(LayoutInflater.from(mActivity))

        viewBinding.refreshLayout.setOnRefreshListener { _ ->
            pageNo = 1
            refreshCallList()
        }

        viewBinding.refreshLayout.setOnLoadMoreListener { _ ->
            pageNo++
            loadCallList(pageNo)
        }

        viewBinding.userList.apply {
            // 俩列数据
            layoutManager = GridLayoutManager(context, 2)
            val topMargin = dpToPxScreen(10f).toInt()
            val bottomMargin = dpToPxScreen(7f).toInt()
            val horizontalMargin = dpToPxScreen(4f).toInt()
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // With 2 spans, offsetPos 0 and 1 form the first row and get the larger top
                    // margin, while every later row gets no top margin. An odd offsetPos is the
                    // second column, which gets a gap on the side facing the first column: left in
                    // left-to-right layouts, right in right-to-left ones.
                    val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
                    // Positions before mCallUserAdapter.headerLayoutCount get no offsets, and the rest are
                    // counted from zero, so the row and column math starts at the first grid item.
                    val offsetPos =
                        parent.getChildAdapterPosition(view) - mCallUserAdapter.headerLayoutCount
                    if (offsetPos < 0) return
                    if (offsetPos / spanCount == 0) {
                        // 第一行
                        outRect.top = topMargin
                        outRect.bottom = bottomMargin
                    } else {
                        outRect.top = 0
                        outRect.bottom = bottomMargin
                    }
                    if (offsetPos % spanCount == 1) {
                        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                            outRect.right = horizontalMargin
                        } else {
                            outRect.left = horizontalMargin
                        }
                    }
                }
            })

            adapter = mCallUserAdapter
            mCallUserAdapter.addHeaderView(headerViewBinding.root)
            mCallUserAdapter.addChildClickViewIds(R.id.call_iv_item_call_start)
            // Handles only the start-call button registered above. Tapping your own card does
            // nothing; any other user gets the fee dialog for that uid.
            mCallUserAdapter.setOnItemChildClickListener { _, _, position ->
                if (UserSession.isLoggedIn()) {
                    LoginRouter.openLoginCancelable(true)
                    return@setOnItemChildClickListener
                }
                val userInfo = mCallUserAdapter.getItem(position) as CallTabUserInfo

                val suid = UserSession.getUserInfo()?.uid
                // 判断是否为自己
                if (suid == userInfo.uid) {
                    return@setOnItemChildClickListener
                }

                CallFeeInfoDialogFragment.newInstance(userInfo.uid)
                    .show(childFragmentManager, "feeDialog")
            }

            mCallUserAdapter.setOnItemClickListener { _, _, position ->
                val userInfo = mCallUserAdapter.getItemOrNull(position) as? CallTabUserInfo ?: return@setOnItemClickListener
                MineRouter.navigateToUserDetails(userInfo.uid)
            }
        }

        viewBinding.searchIcon.setOnClickListener(this)

        bindScrollListener()
    }

    private fun bindScrollListener() {
        viewBinding.userList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops and the first laid-out child sits wholly inside the visible
                // height, the three top-user animations restart.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.childCount > 0) {
                        val firstChild = recyclerView.getChildAt(0)
                        val top = firstChild.top
                        val bottom = firstChild.bottom
                        val scrolledY = recyclerView.scrollY
                        val containerHeight = recyclerView.height
                        if (top >= 0 && bottom <= containerHeight + scrolledY) {
                            // 可见才即刷新
                            headerViewBinding.topUser1.restartAnimation()
                            headerViewBinding.topUser2.restartAnimation()
                            headerViewBinding.topUser3.restartAnimation()
                        }
                    }
                }
            }
        })
    }

    private fun initCountryList() {
        viewBinding.countryTabList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.countryTabList.adapter = mCountryAdapter
        mCountryAdapter.setOnItemClickListener { _, _, position ->
            selectedCountry = mCountryAdapter.getItem(position) as CallHotCountry
            pageNo = 1
            (mCountryAdapter.getItem(selectedCountryPosition) as CallHotCountry).selected = false
            mCountryAdapter.notifyItemChanged(selectedCountryPosition)

            (mCountryAdapter.getItem(position) as CallHotCountry).selected = true
            mCountryAdapter.notifyItemChanged(position)
            selectedCountryPosition = position

            // A non-blank sid means a specific country, so the top-three header is removed. A
            // blank sid re-adds the header only when none is attached, which avoids stacking
            // duplicates.
            if (!selectedCountry!!.sid.isNullOrBlank()) {
                // 指定国家地区，无需显示热门
                mCallUserAdapter.removeHeaderView(headerViewBinding.root)
            } else {
                if (mCallUserAdapter.headerLayoutCount == 0) {
                    // 显示热门
                    mCallUserAdapter.addHeaderView(headerViewBinding.root)
                }
            }
            refreshCallList()
        }
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.searchIcon) {
            MainRouter.openSearch()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCallDialogFeeEvent(event: ShowCallFeeDialogEvent) {
        CallFeeInfoDialogFragment.newInstance(event.uid)
            .show(childFragmentManager, "feeDialog")
    }

    private fun observeViewModel() {
        // After the server list is set, a placeholder entry is inserted at index 0 and becomes
        // selectedCountry. It stands for "all countries", matching the blank-country request made
        // at startup.
        callViewModel.callCountryLiveData.observe(viewLifecycleOwner) { list: List<CallHotCountry>? ->
            countryAdapter@ run {
                mCountryAdapter.setList(list)
            }
            selectedCountry = CallHotCountry(null, "", "", "", 0, true);
            mCountryAdapter.addData(0, selectedCountry!!)
        }

        callViewModel.top3LiveData.observe(viewLifecycleOwner) { list: List<CallTabUserInfo> ->
            headerViewBinding.topUser1.bind(list.getOrNull(0), 0)
            headerViewBinding.topUser2.bind(list.getOrNull(1), 1)
            headerViewBinding.topUser3.bind(list.getOrNull(2), 2)
        }

        callViewModel.callListLiveData.observe(viewLifecycleOwner) { list: List<CallTabUserInfo> ->
            val users = list.filter { item -> item.isTopThree != 1 }
            if (pageNo == 1) {
                mCallUserAdapter.setList(users)
            } else {
                mCallUserAdapter.addData(users)
            }
            finishRefreshLoadState()
            // The check uses the unfiltered size against the page size of 15. For example, 12
            // returned items mean the last page, and load-more is disabled until the next refresh.
            if (list.size < 15) {
                setNoMoreData(true)
            }
        }

        callViewModel.errorLiveData.observe(viewLifecycleOwner) { errorMessage: String ->
            if (viewBinding.refreshLayout.isLoading() && pageNo > 1) {
                pageNo--
            }
            finishRefreshLoadState()
            mActivity.showToast(errorMessage)
        }

        callViewModel.getCallCountry()
        callViewModel.getCallTabTop3()
        // 国家默认为全部
        callViewModel.getTabCallList("", 1, 15)
    }

    /**
     * Called on both success and error, so neither the refresh spinner nor the load-more footer
     * stays active.
     */
    private fun finishRefreshLoadState() {
        if (viewBinding.refreshLayout.isRefreshing()) {
            viewBinding.refreshLayout.finishRefresh()
        }
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    private fun loadCallList(pageNo: Int) {
        // With no country selected this sends an empty sid, the same filter as the initial
        // request.
        callViewModel.getTabCallList(selectedCountry?.sid ?: "", pageNo, 15)
    }

    private fun refreshCallList() {
        // Re-enables load-more, which a short previous page may have turned off.
        setNoMoreData(false)
        // The top three are fetched again only for the all-countries view, since the header is
        // removed for a specific country.
        if (selectedCountry?.sid.isNullOrBlank()) {
            //非指定国家列表才返回热门
            callViewModel.getCallTabTop3()
        }

        callViewModel.getTabCallList(selectedCountry?.sid ?: "", 1, 15)
    }

    private fun setNoMoreData(noMore: Boolean) {
        viewBinding.refreshLayout.setNoMoreData(noMore)
    }

}
