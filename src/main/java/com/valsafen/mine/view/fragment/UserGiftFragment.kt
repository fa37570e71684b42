/*
 * Shows a user's gifts in a four-column grid, reloading them when the shared user id changes or a
 * BadgeRefreshEvent arrives. The activity-scoped UserDetailsViewModel supplies the id, which is
 * stored in userId and passed to UserGiftViewModel. The resulting list, error text and loading
 * flag come back through LiveData to the adapter, a toast and the activity's progress indicator.
 * Event bus registration lasts from onViewCreated to onDestroyView.
 */
package com.valsafen.mine.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.binding.FullScreenEmptyBinding
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.showToast
import com.valsafen.mine.viewmodel.UserDetailsViewModel
import com.valsafen.mine.viewmodel.UserGiftViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mine.binding.UserBadgeBinding
import app.mine.adapter.UserGiftAdapter
import event.BadgeRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class UserGiftFragment : Hilt_UserGiftFragment() {
    private val giftViewModel: UserGiftViewModel by viewModels()
    private val userDetailsViewModel: UserDetailsViewModel by activityViewModels()
    @Inject
    lateinit var userGiftAdapter: UserGiftAdapter
    private lateinit var viewBinding: UserBadgeBinding
    /**
     * Stays -1 until userIdLiveData first emits, so a refresh event before then requests gifts for
     * -1.
     */
    private var userId: Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = UserBadgeBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here rather than in onCreate ties the subscription to the view's lifetime,
        // matching the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        initView()
        observeViewModels()
    }

    private fun initView() {
        val horizontalPadding = dpToPxScreen(12.5f).toInt()
        val itemSpacing = dpToPxScreen(2.5f).toInt()
        val itemSpacingBottom = dpToPxScreen(5f).toInt()
        val itemSpacingTop = dpToPxScreen(11f).toInt()

        viewBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(mActivity, 4)
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            itemAnimator = null
            this.adapter = userGiftAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // With spanCount 4, positions 0–3 fall in row 0 and get itemSpacingTop.
                    // Position 5 gives 5 / 4 = 1 and gets 0. Each side adds itemSpacing, so
                    // neighbouring cells sit two itemSpacing apart.
                    val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
                    // Only items in the first row get top spacing
                    outRect.top = if (parent.getChildAdapterPosition(view) / spanCount == 0) itemSpacingTop else 0
                    outRect.bottom = itemSpacingBottom
                    outRect.left = itemSpacing
                    outRect.right = itemSpacing
                }
            })
        }
    }

    private fun observeViewModels() {
        // The empty view is attached on the first delivered list, not at setup; the null check
        // stops later lists from inflating it again.
        giftViewModel.userGiftListLiveData.observe(viewLifecycleOwner) { userGiftInfoList ->
            if (userGiftAdapter.emptyLayout == null) {
                userGiftAdapter.setEmptyView(FullScreenEmptyBinding.inflate(layoutInflater).root)
            }
            userGiftAdapter.setList(userGiftInfoList)
        }

        // Every emitted id starts a fresh load, including the last value re-delivered when the
        // view is recreated.
        userDetailsViewModel.userIdLiveData.observe(viewLifecycleOwner) { identifier ->
            userId = identifier
            loadUserGifts()
        }

        giftViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            mActivity.showToast(error)
        }

        giftViewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            if (mActivity is BaseActivity) {
                if (loading) {
                    (mActivity as BaseActivity).showProgress()
                } else {
                    (mActivity as BaseActivity).dismissProgress()
                }
            }
        }
    }

    private fun loadUserGifts() {
        // Both the id observer and refresh events go through here, so each load reads the last
        // stored userId.
        giftViewModel.getUserGiftInfoList(1, userId)
    }

    /**
     * Delivered on the main thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserGift(event: BadgeRefreshEvent) {
        loadUserGifts()
    }

    companion object
}
