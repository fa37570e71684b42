/*
 * Shows a paged three-column grid of props for one prop type and lets the user preview, buy or
 * give the selected item. The type comes from the fragment arguments, and PropMallViewModel loads
 * pages through requestPropList, which reads the shared page field. Its propMallListLiveData
 * either replaces the list (page 1) or appends to it. Pull-to-refresh and a matching
 * PropRefreshEvent reset to page 1, and load-more increments page first. Item clicks mark the
 * selection, and the buy and give buttons then act on the adapter's selectedPosition. EventBus and
 * the enter-room view's handler are acquired in onViewCreated and released in onDestroyView.
 */
package com.valsafen.mine.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.model.EnterRoomInfo
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.view.dialog.PropBuyAndGiveDialog
import com.valsafen.mine.view.dialog.PropBuyDialog
import com.valsafen.mine.view.dialog.PropNotBuyDialog
import com.valsafen.mine.viewmodel.PropMallViewModel
import com.valsafen.network.business.entity.mine.PropSetMeal
import app.mine.adapter.PropProvider
import app.user.UserSession
import app.base.binding.FullScreenEmptyBinding
import mine.binding.PropMallBinding
import com.valsafen.track.TrackEventRecorder
import event.PropRefreshEvent
import callback.HeadWearPreviewCallback
import callback.SvgaPreviewCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt injects propMallAdapter, so the adapter must not be used before injection has run at attach
 * time.
 */
@AndroidEntryPoint
class PropMallFragment : Hilt_PropMallFragment() {
    /**
     * Set once from the arguments and sent with every request; -1 when no type argument was given.
     */
    private var type: Int = -1
    /**
     * Shared by the refresh, load-more and observer paths; the observer checks it to decide
     * between replacing and appending.
     */
    private var page: Int = 1
    private lateinit var viewBinding: PropMallBinding
    private val propViewModel: PropMallViewModel by viewModels()
    @Inject
    lateinit var propMallAdapter: PropProvider
    /**
     * Always create through newInstance so the type survives fragment recreation inside the
     * arguments Bundle.
     */
    companion object Factory {
        fun newInstance(type: Int): PropMallFragment {
            return PropMallFragment().apply {
                arguments = Bundle().apply { putInt("type", type) }
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = PropMallBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Undoes what onViewCreated set up, so a recreated view can register with EventBus again
     * without a duplicate subscriber.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding.enterRoomView.releaseHandler()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        readArguments()
        initView()
        setupClickListeners()
        observeViewModel()
        requestPropList()
    }

    /**
     * 检查 Fragment 是否已销毁
     */
    private fun isFragmentGone(): Boolean {
        // True once the fragment is no longer attached or is being taken down, so late events are
        // ignored.
        return !isAdded || isRemoving || isDetached
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshProp(event: PropRefreshEvent) {
        // 检查 Fragment 是否已销毁
        if (isFragmentGone()) return
        // Several mall fragments can be subscribed at once; only the one whose type matches
        // reloads.
        if (event.type != this.type) return
        page = 1
        resetAndReload()
    }

    private fun initView() {
        viewBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setEnableLoadMore(true)
            setOnRefreshListener { resetAndReload() }
            // The pre-increment changes the page field before requesting, so a load-more after
            // page 1 asks for page 2.
            setOnLoadMoreListener { loadPage(++page) }
        }
        // Gaps are converted from dp once here and handed to the grid decoration.
        val verticalSpaceHeight = dpToPxScreen(5f).toInt()
        val horizontalSpaceWidth = dpToPxScreen(7f).toInt()
        viewBinding.recycler.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = GridLayoutManager(mActivity, 3)
            adapter = propMallAdapter
            addItemDecoration(GridSpacingItemDecoration(horizontalSpaceWidth, verticalSpaceHeight))
        }
        viewBinding.enterRoomView.ensureHandler()
    }

    private fun setupClickListeners() {
        propMallAdapter.apply {
            addChildClickViewIds(R.id.mine_item_try)
            // Handles only the try-on child view registered above; a stale position yields null
            // and is ignored.
            setOnItemChildClickListener { _, _, position ->
                val info = propMallAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
                trackEvent("ShopPage_Operation", "try")
                // Branches are checked in order, so category 1 under a host without
                // HeadWearPreviewCallback can still reach the svga branch.
                if (info.categoryId == 1 && mActivity is HeadWearPreviewCallback) {
                    (mActivity as HeadWearPreviewCallback).showHeadWear(info.dynamicImage)
                } else if (info.categoryId == 3) {
                    // 用当前用户信息预览进场特效
                    val userInfo = UserSession.getUserInfo()
                    val avatar = userInfo?.avatar ?: ""
                    val userName = userInfo?.userName ?: ""
                    // Previews the entry effect with the signed-in user's name and avatar, falling
                    // back to empty strings when no session exists.
                    viewBinding.enterRoomView.enqueueEnter(EnterRoomInfo(userName, avatar, null, info.coverImage), null)
                } else if (mActivity is SvgaPreviewCallback && info.dynamicImage.endsWith(".svga")) {
                    (mActivity as SvgaPreviewCallback).showAnimation(
                        Triple(info.dynamicImage, info.sound, info.dynamicConfig)
                    )
                }
            }
            setOnItemClickListener { _, _, position ->
                val info = propMallAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
                if (info.categoryId == 1 && mActivity is HeadWearPreviewCallback) {
                    (mActivity as HeadWearPreviewCallback).showHeadWear(info.dynamicImage)
                }
                // Clears the old selection with an unSelect payload so only that row rebinds
                // instead of the whole grid.
                if (propMallAdapter.selectedPosition >= 0) {
                    propMallAdapter.data[propMallAdapter.selectedPosition].isSelect = false
                    propMallAdapter.notifyItemChanged(propMallAdapter.selectedPosition, "unSelect")
                }
                info.isSelect = true
                // The bottom buy and give bar shows only when notPurchaseDisplay is not 1 and
                // isBuy is not 0; otherwise the not-for-sale dialog opens and the bar is hidden.
                if (info.notPurchaseDisplay != 1 && info.isBuy != 0) {
                    viewBinding.bottomLayout.visibility = View.VISIBLE
                } else {
                    PropNotBuyDialog.newInstance(info.name, info.coverImage, info.remark ?: "")
                        .showNow(childFragmentManager, "show")
                    viewBinding.bottomLayout.visibility = View.GONE
                }
                propMallAdapter.notifyItemChanged(position, "Select")
            }
        }
        viewBinding.buyText.setSafeClickListener {
            // Does nothing without a selected item or without at least one price option.
            val selected = propMallAdapter.data.getOrNull(propMallAdapter.selectedPosition) ?: return@setSafeClickListener
            val priceList = selected.priceList
            if (priceList.isNullOrEmpty()) return@setSafeClickListener
            trackEvent("ShopPage_Operation", "buy")
            PropBuyDialog.newInstance(
                selected.name, selected.id, selected.coverImage,
                type, "shop", 0, priceList as ArrayList<PropSetMeal?>
            ).showNow(childFragmentManager, "buy")
        }
        viewBinding.giveText.setSafeClickListener {
            val selected = propMallAdapter.data.getOrNull(propMallAdapter.selectedPosition) ?: return@setSafeClickListener
            val priceList = selected.priceList
            if (priceList.isNullOrEmpty()) return@setSafeClickListener
            trackEvent("ShopPage_Operation", "send")
            PropBuyAndGiveDialog.newInstance(
                selected.name, selected.id, selected.coverImage,
                selected.isVip == 1, type, priceList as ArrayList<PropSetMeal>
            ).showNow(childFragmentManager, "propBuyAndGive")
        }
    }

    private fun observeViewModel() {
        // Errors end any running refresh or load-more animation before the message is shown.
        propViewModel.errorLiveData.observe(viewLifecycleOwner) {
            finishRefreshAndLoad()
            showToast(mActivity, it)
        }
        propViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            (mActivity as? BaseActivity)?.apply {
                if (it) this.showProgress() else this.dismissProgress()
            }
        }
        propViewModel.propMallListLiveData.observe(viewLifecycleOwner) {
            // Page 1 replaces the list and auto-selects the first item, applying the same
            // bottom-bar rule as a manual click.
            if (page == 1) {
                if (it.isEmpty()) {
                    // The empty layout is attached only once, so repeated empty refreshes do not
                    // inflate it again.
                    if (propMallAdapter.emptyLayout == null) {
                        propMallAdapter.setEmptyView(FullScreenEmptyBinding.inflate(layoutInflater).root)
                    }
                } else {
                    propMallAdapter.removeEmptyView()
                    propMallAdapter.selectedPosition = 0
                    it[0].isSelect = true
                    if (it[0].notPurchaseDisplay != 1 && it[0].isBuy != 0) {
                        viewBinding.bottomLayout.visibility = View.VISIBLE
                    } else {
                        viewBinding.bottomLayout.visibility = View.GONE
                    }
                    if (it[0].categoryId == 1 && mActivity is HeadWearPreviewCallback) {
                        (mActivity as HeadWearPreviewCallback).showHeadWear(it[0].dynamicImage)
                    }
                }
                propMallAdapter.setList(it)
            } else {
                propMallAdapter.addData(it)
            }
            // A page shorter than 15 items ends paging; for example 12 items disables load-more,
            // while exactly 15 allows one more request.
            finishRefreshAndLoad()
            // 不足一页时没有更多数据
            if (it.size < 15) setNoMoreData(true)
        }
    }

    private fun finishRefreshAndLoad() {
        // Each indicator is finished only if it is active, so this is harmless when called from
        // either the error path or the list path.
        if (viewBinding.refreshLayout.isRefreshing()) viewBinding.refreshLayout.finishRefresh()
        if (viewBinding.refreshLayout.isLoading()) viewBinding.refreshLayout.finishLoadMore()
    }

    /**
     * Public entry point that uses the current type and page fields and takes no arguments.
     */
    fun requestPropList() {
        propViewModel.getPropMallInfoList(type, page)
    }

    private fun loadPage(page: Int) {
        requestPropList()
    }

    private fun resetAndReload() {
        // Clears the no-more-data flag first, otherwise a list that once ended would never load
        // more after a refresh.
        setNoMoreData(false)
        page = 1
        requestPropList()
    }

    private fun readArguments() {
        // Missing arguments or a missing key both give -1.
        type = arguments?.getInt("type", -1)?:-1
    }

    private fun setNoMoreData(isNoMoreData: Boolean) {
        viewBinding.refreshLayout.apply {
            setNoMoreData(isNoMoreData)
        }
    }

    /**
     * The first value sets the top and bottom gaps and the second sets the left and right gaps.
     */
    private class GridSpacingItemDecoration(
        private val verticalSpaceHeight: Int, private val horizontalSpaceWidth: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
            val position = parent.getChildAdapterPosition(view)
            // position / spanCount is the row index; with 3 spans, positions 0 to 2 get a top gap
            // and position 3 does not.
            val column = position / spanCount
            outRect.top = if (column == 0) verticalSpaceHeight else 0
            outRect.bottom = verticalSpaceHeight
            outRect.right = horizontalSpaceWidth
            outRect.left = horizontalSpaceWidth
        }
    }

    private fun trackEvent(eventID: String, operation: String) {
        // Events are still queued without a session, with an empty user id.
        val userId = UserSession.getUserInfo()?.uid?.toString() ?: ""
        TrackEventRecorder.enqueue(userId, eventID, operation)
    }
}
