/*
 * Shows a paged list of related users loaded from a URL path given in the fragment arguments. From
 * a row, the user can open a profile, enter a live room, or follow and unfollow. onViewCreated
 * wires the views, click listeners and LiveData observers. Each load calls the view model with the
 * path and the current page. Results either replace or extend the adapter's list, and follow
 * changes come back on their own LiveData, which patches one row.
 */
package com.valsafen.mine.view.fragment

import com.valsafen.base.view.BaseListFragment
import app.mine.adapter.UserRelationFollowAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.binding.FullScreenEmptyBinding
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.UserRelationViewModel
import com.valsafen.network.business.entity.mine.USER_ON_LIVE
import com.valsafen.utils.ChatRoomUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.user.PlayerHolder
import app.nav.MineRouter

@AndroidEntryPoint
class UserRelationFragment : Hilt_UserRelationFragment() {

    private val viewModel: UserRelationViewModel by viewModels()

    @Inject
    lateinit var userRelationAdapter: UserRelationFollowAdapter
    /**
     * A missing argument gives an empty path, which is still sent to the view model.
     */
    private fun getUrlPath() = arguments?.getString("url_path") ?: ""

    /**
     * The page argument is ignored; getUserRelationList reads the inherited page field instead.
     */
    override fun loadPage(page: Int) {
        getUserRelationList()
    }

    override fun loadFirstPage() {
        // Clears the no-more state that an earlier short page may have set, so paging can resume
        // after a refresh.
        setNoMore(false)
        getUserRelationList()
    }

    private fun initListener() {
        // Only these three child views reach the child click listener below.
        userRelationAdapter.addChildClickViewIds(R.id.mine_tv_follows, R.id.mine_tv_unfollows, R.id.mine_layout_avatar)
        userRelationAdapter.setOnItemChildClickListener { _, view, position ->
            val userRelationInfo = userRelationAdapter.getItem(position)
            if (view.id == R.id.mine_layout_avatar) {
                MineRouter.navigateToUserDetails(userRelationInfo.uid)
            } else {
                // The current isFollow is sent so the view model can toggle it. The position and
                // uid are sent so the result can be matched back to the row.
                viewModel.updateUserRetention(position, userRelationInfo.uid, userRelationInfo.isFollow)
            }
        }
        userRelationAdapter.setOnItemClickListener { _, _, position ->
            val userRelationInfo = userRelationAdapter.getItem(position)
            // A live user opens the room; the fifth argument is true when the player's current
            // mode equals this room id. Any other user opens the profile instead.
            if (userRelationInfo.onLive == USER_ON_LIVE) {
                ChatRoomUtils.enterRoom(
                    EnterRoomParams(
                        userRelationInfo.streamId,
                        userRelationInfo.uid,
                        userRelationInfo.roomId,
                        userRelationInfo.avatar,
                        PlayerHolder.getInstance().mode == userRelationInfo.roomId,
                        type = userRelationInfo.roomType
                    )
                )
            } else
                MineRouter.navigateToUserDetails(userRelationInfo.uid)
        }
    }

    private fun observerUI() {
        viewModel.userRelationInfoListLiveData.observe(viewLifecycleOwner) { result ->
            if (page == 1) {
                if (result.isEmpty()) {
                    // The empty view is inflated only once and then kept on the adapter.
                    if (userRelationAdapter.emptyLayout == null) {
                        userRelationAdapter.setEmptyView(FullScreenEmptyBinding.inflate(layoutInflater).root)
                    }
                    userRelationAdapter.setList(result)
                } else {
                    userRelationAdapter.removeEmptyView()
                    userRelationAdapter.setList(result)
                    // After a refresh with data, the list jumps back to the top.
                    viewBinding.recyclerView.scrollToPosition(0)
                }
            } else {
                userRelationAdapter.addData(result)
            }
            finishLoading()
            // Fewer items than a full page means there is nothing more to load
            if (result.size < 15) {
                setNoMore(true)
            }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            finishLoading()
            mActivity.showToast(it)
        }

        // The list may have been reloaded since the request. For example, if position 3 now holds
        // another uid, the update is skipped. The "follow" payload lets the adapter rebind that
        // row partially.
        viewModel.userRelationStatusLiveData.observe(viewLifecycleOwner) { (position, uid, isFollow) ->
            val info = userRelationAdapter.getItemOrNull(position)
            if (info != null && uid == info.uid) {
                info.isFollow = isFollow
                userRelationAdapter.notifyItemChanged(position, "follow")
            }
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            mActivity.run {
                // Progress is shown only when the host activity is a BaseActivity; otherwise
                // loading states are ignored.
                if (this is BaseActivity) {
                    if (it) showProgress() else dismissProgress()
                }
            }
        }
    }

    private fun getUserRelationList() {
        viewModel.getUserRelationInfoList(getUrlPath(), page)
    }

    private fun initView() {
        viewBinding.smartRefreshLayout.run {
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setEnableLoadMore(true)
        }
        viewBinding.recyclerView.run {
            setHasFixedSize(true)
            // With no item animator, follow toggles change rows without animation.
            itemAnimator = null
            adapter = userRelationAdapter
            setClipChildren(false)
            clipToPadding = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume, for example on returning from a profile or room, starts a pull refresh.
        viewBinding.smartRefreshLayout.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        observerUI()
    }

    companion object {
        fun newInstance(
            userRelationUrlPath: String,
        ) = UserRelationFragment().apply {
            // The key must match the one getUrlPath reads.
            arguments = Bundle().apply {
                putString("url_path", userRelationUrlPath)
            }
        }
    }
}
