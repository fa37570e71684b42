/*
 * Shows one category of backpack props, chosen by the "type" argument, in a paged three-column
 * grid. The user can select, preview, use, cancel or give a prop, and a bottom action bar follows
 * the selected item. onViewCreated registers for EventBus, reads the type, sets up the refresh
 * layout and grid, binds clicks, observes BackpackViewModel and requests the first page; list,
 * error, loading and prop-status results all come back through LiveData. The adapter's
 * selectedPosition is shared state that item clicks, the first-page load and every action button
 * read or move, while the page field drives paging and is reset to 1 by a matching
 * PropRefreshEvent.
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
import callback.HeadWearPreviewCallback
import callback.SvgaPreviewCallback
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.model.EnterRoomInfo
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.view.dialog.PropGiveDialog
import com.valsafen.mine.viewmodel.BackpackViewModel
import com.valsafen.network.business.entity.mine.BackpackInfo
import com.valsafen.network.business.entity.mine.PROP_NOT_USE
import com.valsafen.network.business.entity.mine.PROP_USED
import com.valsafen.track.TrackEventRecorder
import app.base.binding.FullScreenEmptyBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.mine.adapter.BackpackAdapter
import mine.binding.BackpackFragmentBinding
import event.PropRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.user.UserSession

@AndroidEntryPoint
class BackpackFragment : Hilt_BackpackFragment() {

    private val viewModel: BackpackViewModel by viewModels()

    private lateinit var viewBinding: BackpackFragmentBinding

    @Inject
    lateinit var backpackAdapter: BackpackAdapter
    /**
     * Category passed in by newInstance; it stays -1 until readArguments runs and is sent with
     * every list request and to the give dialog.
     */
    private var type: Int = -1
    /**
     * Page for the next request; 1 makes the list observer replace the data, any higher value
     * makes it append.
     */
    private var page = 1

    companion object {
        /**
         * Stores the type under "type" in the arguments bundle, where readArguments reads it back
         * with -1 as the default.
         */
        fun newInstance(type: Int): BackpackFragment {
            val fragment = BackpackFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewBinding = BackpackFragmentBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so the subscription lasts only as long as
        // the view.
        EventBus.getDefault().unregister(this)

        // Undoes the ensureHandler calls made on both enter-room views in initView.
        viewBinding.enterRoom.releaseHandler()
        viewBinding.enterRoomCp.releaseHandler()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)
        readArguments()
        initView()
        bindActions()
        observeViewModel()
        requestBackpackList()
    }

    private fun bindActions() {
        // Only the view with id mine_item_try raises child clicks; that listener previews a prop
        // without changing selection or use status.
        backpackAdapter.addChildClickViewIds(R.id.mine_item_try)

        backpackAdapter.setOnItemChildClickListener { adapter, view, position ->
            val entity = backpackAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            val activity = mActivity

            // Preview depends on the category: category 1 with a head-wear-capable host shows the
            // dynamic image, category 3 plays an enter-room effect, and anything else plays only
            // if the dynamic image ends in ".svga" and the host supports SVGA previews.
            if (entity.categoryId == 1 && activity is HeadWearPreviewCallback) {
                (activity as HeadWearPreviewCallback).showHeadWear(entity.dynamicImage)
            } else if (entity.categoryId == 3) {
                val userInfo = UserSession.getUserInfo()
                val avatar = userInfo?.avatar ?: ""
                val nickName = userInfo?.userName ?: ""

                // CP props play on enterRoomCp with the prop's own avatar images; other props play
                // on enterRoom with the signed-in user's avatar, and empty strings stand in when
                // there is no user info.
                if (entity.boolCpProp) {
                    viewBinding.enterRoomCp.enqueueEnterRoom(
                        EnterRoomInfo(
                            nickName,
                            entity.selfAvatar,
                            null,
                            entity.coverImage,
                            entity.halfAvatar
                        ), null
                    )
                } else {
                    viewBinding.enterRoom.enqueueEnter(
                        EnterRoomInfo(
                            nickName,
                            avatar,
                            "",
                            null,
                            entity.coverImage,
                        ),
                        null
                    )
                }
            } else if (activity is SvgaPreviewCallback && entity.dynamicImage.endsWith(".svga")) {
                (activity as SvgaPreviewCallback).showAnimation(Triple(entity.dynamicImage, entity.sound, entity.dynamicConfig))
            }
        }

        backpackAdapter.setOnItemClickListener { adapter, view, position ->
            val selectedPosition = backpackAdapter.selectedPosition
            // Clicking the item that is already selected does nothing, so no preview or redraw is
            // repeated.
            if (selectedPosition == position) return@setOnItemClickListener

            val info = backpackAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            val activity = mActivity

            if (info.categoryId == 1 && activity is HeadWearPreviewCallback) {
                (activity as HeadWearPreviewCallback).showHeadWear(info.dynamicImage)
            }

            // The bar is updated from the newly clicked item before the selection moves to it.
            updateButtons(info)

            // A negative selectedPosition means nothing was selected, so no old row is cleared;
            // the payload strings let the adapter redraw only the selection state of the two rows.
            if (selectedPosition >= 0) {
                backpackAdapter.data.getOrNull(selectedPosition)?.let { oldInfo ->
                    oldInfo.isSelect = false
                    backpackAdapter.notifyItemChanged(selectedPosition, "unSelect")
                }
            }

            info.isSelect = true
            backpackAdapter.selectedPosition = position
            backpackAdapter.notifyItemChanged(position, "Select")
        }

        // Cancel and use make the same call with the item's current status; the answer returns
        // through propStatusLiveData, where it is matched against the row by position and propId.
        viewBinding.cancelUseText.setSafeClickListener {
            val info =
                backpackAdapter.data.getOrNull(backpackAdapter.selectedPosition) ?: return@setSafeClickListener
            sendTrackEvent("BagPage_Operation", "cancel")
            viewModel.updatePropStatus (
                info.status, info.propId, backpackAdapter.selectedPosition, info.id
            )
        }

        viewBinding.useText.setSafeClickListener {
            val info =
                backpackAdapter.data.getOrNull(backpackAdapter.selectedPosition) ?: return@setSafeClickListener
            sendTrackEvent("BagPage_Operation", "use")
            viewModel.updatePropStatus(
                info.status, info.propId, backpackAdapter.selectedPosition, info.id
            )
        }

        viewBinding.giveText.setSafeClickListener {
            val info =
                backpackAdapter.data.getOrNull(backpackAdapter.selectedPosition) ?: return@setSafeClickListener
            // Giving needs daysUntil(expire) above 0, and CP props can never be given; both cases
            // show a toast and stop. The remaining days, propId, cover, name, VIP flag (isVip ==
            // 1) and this fragment's type are passed to PropGiveDialog.
            val days = DateUtils.daysUntil(info.expire)
            if (days <= 0) {
                mActivity.showToast(
                    mActivity.getString(R.string.mine_not_enough_days)
                )
                return@setSafeClickListener
            }

            if(info.boolCpProp) {
                mActivity.showToast(
                    mActivity.getString(R.string.mine_cp_prop_can_not_send)
                )
                return@setSafeClickListener
            }

            PropGiveDialog.newInstance(
                days, info.propId, info.coverImage, info.name, info.isVip == 1, type
            ).showNow(childFragmentManager, "propGive")
        }
    }

    private fun observeViewModel() {
        // Errors also end any refresh or load-more in progress, so the pull indicator does not
        // stay active.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            finishLoadingState()
            mActivity.showToast(it)
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            (mActivity as? BaseActivity)?.run {
                if (it) {
                    showProgress()
                } else {
                    dismissProgress()
                }
            }
        }

        viewModel.backpackListLiveData.observe(viewLifecycleOwner) {
            // Page 1 replaces the whole list. An empty result installs the full-screen empty view
            // once; a non-empty one selects item 0, sets the bar from it and previews its head
            // wear.
            if (page == 1) {
                if (it.isEmpty()) {
                    if (backpackAdapter.emptyLayout == null) {
                        backpackAdapter.setEmptyView(
                            FullScreenEmptyBinding.inflate(layoutInflater).root
                        )
                    }
                } else {
                    backpackAdapter.removeEmptyView()

                    // 第一个选中状态
                    it[0].isSelect = true

                    // 是否显示底部View
                    if (it[0].notPurchaseDisplay == 1 || it[0].isBuy == 0) {
                        // updateButtons below sets the bar again from notPurchaseDisplay alone,
                        // which is why the isBuy == 0 case is hidden once more after setList.
                        viewBinding.bottomLayout.visibility = View.GONE
                    } else {
                        viewBinding.bottomLayout.visibility = View.VISIBLE
                    }

                    // 如果有头饰, 则佩戴
                    val activity = mActivity
                    if (it[0].categoryId == 1 && activity is HeadWearPreviewCallback) {
                        (activity as HeadWearPreviewCallback).showHeadWear(it[0].dynamicImage)
                    }
                }
                // Also set for an empty list, where updateButtons(null) then hides the bar.
                backpackAdapter.selectedPosition = 0
                backpackAdapter.setList(it)
                updateButtons(it.getOrNull(0))
                if (it.getOrNull(0)?.isBuy == 0) {
                    viewBinding.bottomLayout.visibility = View.GONE
                }
            } else {
                // Later pages are appended and leave the selection where it is.
                backpackAdapter.addData(it)
            }

            finishLoadingState()

            // A page with fewer than 15 items counts as the last one: 15 items keep load-more on,
            // while 14 turn it off until reload clears the flag.
            if (it.size < 15) {
                setNoMore(true)
            }
        }

        viewModel.propStatusLiveData.observe(viewLifecycleOwner) {
            // The result holds position, propId and new status. It is dropped if the row at that
            // position no longer holds that propId, for example after the list was replaced.
            val position = it.component1()
            val entity = backpackAdapter.getItemOrNull(position) ?: return@observe

            val propId = it.component2()
            if (entity.propId != propId) return@observe
            
            val status = it.component3()
            // Status 0 marks only this row as not used and clears its head-wear preview; any other
            // status marks it as used.
            if (status == 0) {
                backpackAdapter.notifyItemChanged(position, "singleNotUsed")
                entity.status = PROP_NOT_USE
                updateButtons(entity)
                updateHeadWear(entity)
                return@observe
            }
            
            // 更新之前的数据状态
            backpackAdapter.selectedProp?.let {
                // The adapter's selectedProp holds the previously used prop, and its second value
                // is taken as that row's position; that row is set back to not used before the new
                // one is marked.
                backpackAdapter.data.getOrNull(it.second as Int)?.status = PROP_NOT_USE
                backpackAdapter.notifyItemChanged(it.second as Int, "doubleNotUsed")
            }

            // 设置当前数据状态
            entity.status = PROP_USED
            updateButtons(entity)
            updateHeadWear(entity)

            backpackAdapter.notifyItemChanged(position, "doubleUsed")
        }
    }

    private fun finishLoadingState() {
        if (viewBinding.refreshLayout.isRefreshing()) {
            viewBinding.refreshLayout.finishRefresh()
        }
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Only requestBackpackList is called, and it reads the page field, which the load-more
     * listener has already incremented.
     */
    private fun loadPage(page: Int) {
        requestBackpackList()
    }

    private fun reload() {
        // Clears the no-more flag before going back to page 1, so load-more works again after a
        // short last page.
        setNoMore(false)
        page = 1
        requestBackpackList()
    }

    private fun readArguments() {
        type = arguments?.getInt("type", -1) ?: -1
    }

    private fun setNoMore(noMore: Boolean) {
        viewBinding.refreshLayout.setNoMoreData(noMore)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBackpack(event: PropRefreshEvent) {
        // Events are ignored while the fragment is not attached or is being removed, and also when
        // they carry a different type.
        if (!isAdded || isRemoving || isDetached) return

        if (event.type != type) {
            return
        }
        reload()
    }

    private fun sendTrackEvent(eventID: String, operation: String) {
        val userInfo = UserSession.getUserInfo()
        val uid = userInfo?.uid?.toString() ?: ""
        TrackEventRecorder.enqueue(uid, eventID, operation)
    }

    private fun initView() {
        viewBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                reload()
            }
            setOnLoadMoreListener {
                loadPage(++page)
            }
        }

        // Each cell gets 5dp on the left and right and 7dp below, while only the first row
        // (adapter position / 3 == 0, so positions 0 to 2) also gets 7dp on top.
        val verticalOffset = dpToPxScreen(5f).toInt()
        val horizontalOffset = dpToPxScreen(7f).toInt()
        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            // With no item animator, selection and status changes redraw without animation.
            itemAnimator = null
            layoutManager = GridLayoutManager(mActivity, 3)
            adapter = backpackAdapter
            addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        super.getItemOffsets(outRect, view, parent, state)

                        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
                        val row = parent.getChildAdapterPosition(view) / spanCount
                        outRect.top = if (row == 0) horizontalOffset else 0
                        outRect.bottom = horizontalOffset
                        outRect.right = verticalOffset
                        outRect.left = verticalOffset
                    }
                }
            )
        }

        // Both enter-room views get their handlers here, before the try button can enqueue an
        // effect on them.
        viewBinding.enterRoom.ensureHandler()
        viewBinding.enterRoomCp.ensureHandler()
    }

    fun requestBackpackList() {
        viewModel.getBackpackInfoList(type, page)
    }

    /**
     * A null item hides the bar. Otherwise a used prop shows the cancel button and any other
     * status shows unusedLayout, and notPurchaseDisplay == 1 then hides the whole bar whatever the
     * status.
     */
    fun updateButtons(info: BackpackInfo?) {
        if (info == null) {
            viewBinding.bottomLayout.visibility = View.GONE
        } else {
            viewBinding.bottomLayout.visibility = View.VISIBLE
            if (info.status == PROP_USED) {
                viewBinding.cancelUseText.visibility = View.VISIBLE
                viewBinding.unusedLayout.visibility = View.GONE
            } else {
                viewBinding.cancelUseText.visibility = View.GONE
                viewBinding.unusedLayout.visibility = View.VISIBLE
            }

            if (info.notPurchaseDisplay == 1) {
                viewBinding.bottomLayout.visibility = View.GONE
            } else {
                viewBinding.bottomLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only affects category 1 with a head-wear-capable host: a used prop shows its dynamic image,
     * and any other status passes an empty string instead.
     */
    fun updateHeadWear(info: BackpackInfo) {
        val activity = mActivity
        if (info.categoryId == 1 && activity is HeadWearPreviewCallback) {
            if (info.status == PROP_USED) {
                (activity as HeadWearPreviewCallback).showHeadWear(info.dynamicImage)
            } else {
                (activity as HeadWearPreviewCallback).showHeadWear("")
            }
        }
    }

}
