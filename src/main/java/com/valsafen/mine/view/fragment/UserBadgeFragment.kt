/*
 * Shows a user's badges in a three-column grid and refetches them whenever the activity-scoped
 * user id changes or a badge refresh event arrives. UserDetailsViewModel, shared with the host
 * activity, supplies the id; it is stored and passed to UserBadgeViewModel, whose list LiveData
 * feeds the injected adapter. onViewCreated registers with the default EventBus, builds the grid
 * and starts observing, and onDestroyView unregisters, so events are only handled while the view
 * exists.
 */
package com.valsafen.mine.view.fragment

import app.mine.adapter.BadgeAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mine.binding.UserBadgeBinding
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.viewmodel.UserBadgeViewModel
import com.valsafen.mine.viewmodel.UserDetailsViewModel
import event.BadgeRefreshEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserBadgeFragment : Hilt_UserBadgeFragment() {

    private val userBadgeViewModel by viewModels<UserBadgeViewModel>()

    private val userDetailsViewModel by activityViewModels<UserDetailsViewModel>()

    /**
     * Stays -1 until the first id is observed, so a refresh event arriving before then requests
     * badges for -1.
     */
    private var userId = -1

    private lateinit var viewBinding: UserBadgeBinding

    @Inject
    lateinit var userBadgeAdapter: BadgeAdapter

    companion object

    private fun reloadBadges() {
        loadBadgeList()
    }

    private fun setUserId(userId: Int) {
        this.userId = userId
    }

    private fun observeViewModels() {
        userBadgeViewModel.userBadgeListLiveData.observe(viewLifecycleOwner) {
            userBadgeAdapter.setList(it)
        }
        // LiveData delivers its latest value on observe, so an id already set by the activity
        // triggers an immediate fetch.
        userDetailsViewModel.userIdLiveData.observe(viewLifecycleOwner) {
            setUserId(it)
            reloadBadges()
        }
    }

    private fun initView() {
        // Converted to pixels once per view creation and captured by the decoration below.
        val translateX25 = ContextUtils.dpToPxScreen(2.5f).toInt()
        val translateX5 = ContextUtils.dpToPxScreen(5f).toInt()
        val translateX11 = ContextUtils.dpToPxScreen(11f).toInt()

        viewBinding.recyclerView.apply {
            itemAnimator = null
            adapter = userBadgeAdapter
            layoutManager = GridLayoutManager(mActivity, 3)
            addItemDecoration(object: RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val layoutManager = parent.layoutManager as GridLayoutManager
                    // With 3 spans, positions 0–2 divide to row 0 and get the 11dp top offset,
                    // while position 4 divides to row 1 and gets none.
                    val spanCount = layoutManager.spanCount

                    // Only the first row gets a top offset
                    outRect.top = if (parent.getChildAdapterPosition(view) / spanCount == 0) translateX11 else 0
                    outRect.bottom = translateX5
                    // Each side gets 2.5dp, so neighbouring badges sit 5dp apart, matching the 5dp
                    // bottom gap.
                    outRect.right = translateX25
                    outRect.left = translateX25
                }
            })
        }
    }

    private fun loadBadgeList() {
        userBadgeViewModel.getUserBadgeInfoList(userId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // viewBinding is lateinit, so initView must run after this assignment.
        viewBinding = UserBadgeBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        observeViewModels()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserBadge(@Suppress("UNUSED_PARAMETER") event: BadgeRefreshEvent) {
        loadBadgeList()
    }
}
