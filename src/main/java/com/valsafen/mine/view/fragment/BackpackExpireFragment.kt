/*
 * Shows a three-column grid of backpack props handed in through arguments, opens a buy dialog for
 * a tapped prop that has prices, and removes props named by a PropRefreshEvent. newInstance packs
 * the type and list into a Bundle. onViewCreated registers with EventBus, copies the list into
 * mPropList and the injected adapter, sets up the grid, the click handler and the LiveData
 * observers, and onDestroyView unregisters. mPropList is shared by parseArguments and
 * refreshBackpack, so removals carry over when the view is rebuilt.
 */
package com.valsafen.mine.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.binding.FullScreenEmptyBinding
import app.mine.adapter.BackpackExpireAdapter
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.utils.ContextUtils
import event.PropRefreshEvent
import com.valsafen.mine.view.dialog.PropBuyDialog
import com.valsafen.mine.viewmodel.BackpackViewModel
import com.valsafen.network.business.entity.mine.BackpackExpireInfo
import com.valsafen.network.business.entity.mine.PropSetMeal
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class BackpackExpireFragment : Hilt_BackpackExpireFragment(){

    companion object Factory {
        /**
         * The keys "type" and "specifyProp" must match the ones parseArguments reads back.
         */
        fun newInstance(type: Int, specifyProp: ArrayList<BackpackExpireInfo>): BackpackExpireFragment {
            val fragment = BackpackExpireFragment()
            fragment.arguments = Bundle().apply {
                putInt("type", type)
                putParcelableArrayList("specifyProp", specifyProp)
            }
            return fragment
        }
    }
    @Inject
    lateinit var backpackExpireAdapter: BackpackExpireAdapter

    private val viewModel by viewModels<BackpackViewModel>()
    private var mType = -1
    private var mPropList = ArrayList<BackpackExpireInfo>()
    /**
     * The fragment's fields outlive its view, so this flag keeps the argument list from being read
     * again when the view is recreated. Without it, props already removed by refreshBackpack would
     * reappear.
     */
    private var mPropListLoaded = false

    // True once the fragment is no longer attached to a usable host
    private fun isGone(): Boolean {
        return !isAdded || isRemoving || isDetached
    }

    private fun setupItemClick() {
        backpackExpireAdapter.setOnItemClickListener { _, _, position ->
            val info: BackpackExpireInfo? = backpackExpireAdapter.getItemOrNull(position)
            if (info == null) {
                return@setOnItemClickListener
            }
            // Props with a null or empty price list do nothing on tap, so the dialog is never
            // opened without options.
            if (info.priceList.isNullOrEmpty()) {
                return@setOnItemClickListener
            }
            val fragment = PropBuyDialog.newInstance(
                info.name,
                info.id,
                info.coverImage,
                mType,
                "expire",
                0,
                info.priceList as ArrayList<PropSetMeal?>
            )
            // showNow commits the dialog to the child fragment manager at once rather than queuing
            // the transaction.
            fragment.showNow(childFragmentManager, "buy")
        }
    }

    private fun observeLiveData() {
        // An error also ends the loading state before the message is shown as a toast.
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer<String?> { string: String? ->
            finishLoading()
            ContextUtils.showToast(
                mActivity,
                string!!
            )
        })
        // The progress indicator is only toggled when the host activity is a BaseActivity; other
        // hosts ignore loading changes.
        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { aBoolean: Boolean? ->
                if (mActivity is BaseActivity) {
                    if (aBoolean!!) {
                        (mActivity as BaseActivity).showProgress()
                    } else {
                        (mActivity as BaseActivity).dismissProgress()
                    }
                }
            })
    }

    private fun initView() {
        viewBinding.smartRefreshLayout.apply {
            setEnableRefresh(false)
            setEnableAutoLoadMore(false)
            setEnableLoadMore(false)
        }
        val spacing7 = ContextUtils.dpToPxScreen(7f).toInt()
        val spacing5 = ContextUtils.dpToPxScreen(5f).toInt()
        viewBinding.recyclerView.apply {
            // With 7dp side padding on the list and 5dp on each side of every item, the outer
            // columns sit 12dp from the edges and neighbouring columns are 10dp apart.
            setPadding(spacing7, 0, spacing7, 0)
            setHasFixedSize(true)
            itemAnimator = null
            adapter = backpackExpireAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val layoutManager: GridLayoutManager =
                        parent.layoutManager as GridLayoutManager
                    val position: Int = parent.getChildAdapterPosition(view)
                    val totalCount = layoutManager.spanCount
                    // Only the first row gets a top inset. With span count 3, positions 0 to 2
                    // give 0 after division and get 7dp, while position 3 gives 1 and gets 0.
                    // Every item's 7dp bottom inset then separates the rows.
                    outRect.top = if (position / totalCount == 0) spacing7 else 0
                    outRect.bottom = spacing7
                    outRect.right = spacing5
                    outRect.left = spacing5
                }

            })
        }
    }

    override fun loadPage(page: Int) {
        loadData()
    }

    fun loadData() {
    }

    @Suppress("DEPRECATION")
    private fun parseArguments() {
        if (!mPropListLoaded) {
            // The Bundle getter used here is deprecated on newer platform versions, hence the
            // suppression above.
            mPropList = arguments?.getParcelableArrayList<BackpackExpireInfo>("specifyProp")!!
            mPropListLoaded = true
        }
        mType = arguments?.getInt("type", -1) ?: -1
        // The adapter outlives the view, so the empty view is inflated only the first time.
        if (backpackExpireAdapter.emptyLayout == null) {
            val view: View =
                FullScreenEmptyBinding.inflate(layoutInflater).getRoot()
            backpackExpireAdapter.setEmptyView(view)
        }
        backpackExpireAdapter.setList(mPropList)
    }

    override fun loadFirstPage() {
        setNoMore(false)
        loadData()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The item decoration casts the RecyclerView's layout manager to GridLayoutManager and
        // reads its span count from it.
        return GridLayoutManager(mActivity, 3)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the register call in onViewCreated, so each view lifetime holds one
        // subscription.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        parseArguments()
        initView()
        setupItemClick()
        observeLiveData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBackpack(event: PropRefreshEvent) {
        // Events that arrive while the fragment is not attached are dropped.
        if (isGone()) return
        // A new list is built without every entry whose id matches the event. For example, ids 4,
        // 7, 9 with event id 7 leave 4 and 9. The new list also replaces mPropList, so a later
        // view recreation shows the trimmed list.
        val cloneList = ArrayList<BackpackExpireInfo>()
        for (info in mPropList) {
            if (info.id != event.id) {
                cloneList.add(info)
            }
        }
        mPropList = cloneList
        backpackExpireAdapter.setList(cloneList)
    }

}
