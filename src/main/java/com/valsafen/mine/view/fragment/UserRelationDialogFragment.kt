/*
 * Shows a paged list of related users, fetched from a URL path passed in the arguments, and lets
 * the user give a prop, described by a map also passed in the arguments, to one of them.
 * newInstance packs both values into the fragment's Bundle, and getUrlPath and getPropInfo read
 * them back. Loads go through UserRelationViewModel, whose list LiveData either replaces or
 * appends adapter rows depending on the inherited page value. A tap on a row's give button sends
 * the prop fields and that row's uid to PropGiveViewModel. Its results show toasts, record track
 * events, post PropGiveSuccessEvent or open a recharge dialog, while both view models' loading
 * flags drive the host activity's progress indicator.
 */
package com.valsafen.mine.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.PropGiveViewModel
import com.valsafen.mine.viewmodel.UserRelationViewModel
import com.valsafen.pay.dialog.RechargeDialog
import com.valsafen.track.TrackEventRecorder
import dagger.hilt.android.AndroidEntryPoint
import app.base.binding.FullScreenEmptyBinding
import app.mine.adapter.UserRelationAdapter2
import event.PropGiveSuccessEvent
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
import java.io.Serializable
import javax.inject.Inject

/**
 * 好友礼物
 */
@AndroidEntryPoint
class UserRelationDialogFragment : Hilt_UserRelationDialogFragment() {

    fun getUrlPath(): String {
        // Returns an empty string when the arguments or the key are absent, so the request is
        // still made with an empty path.
        return arguments?.getString("url_path") ?: ""
    }

    private fun getPropInfo(): Map<String, Any?>? {
        // This is an unchecked cast that returns null when the arguments or the "prop" entry are
        // missing, and in that case give taps do nothing.
        return arguments?.getSerializable("prop") as Map<String, Any?>?
    }

    /**
     * Both view models are scoped to this fragment rather than the activity, so their state lasts
     * only as long as the fragment.
     */
    val userRelationViewModel: UserRelationViewModel by viewModels(ownerProducer = { this })
    val propGiveViewModel: PropGiveViewModel by viewModels(ownerProducer = { this })

    @Inject
    lateinit var userRelationAdapter: UserRelationAdapter2

    override fun loadFirstPage() {
        // Clears the no-more flag before reloading, so a refresh can page again after a short page
        // has ended paging.
        setNoMore(false)
        loadUserRelations()
    }

    override fun loadPage(page: Int) {
        // The request reads the inherited page value, not the page parameter.
        loadUserRelations()
    }

    private fun initView() {
        val smartLayout = viewBinding.smartRefreshLayout
        smartLayout.setEnableRefresh(true)
        smartLayout.setEnableAutoLoadMore(true)
        smartLayout.setEnableLoadMore(true)

        // ✅ 使用 ViewBinding
        with(viewBinding.recyclerView) {
            setHasFixedSize(true)
            // With no item animator, setList and addData change rows without change animations.
            itemAnimator = null
            adapter = userRelationAdapter

            addItemDecoration(SpacingItemDecoration())
        }
    }

    /**
     * 首项顶部 15，其余顶部 6，底部 6
     */
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * For example, the first row gets 15dp above and 6dp below, and later rows get 6dp above
         * and below, so rows after the first are 12dp apart. A view with no adapter position (-1)
         * falls into the else branch.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)

            if (position == 0) {
                outRect.top = ContextUtils.dpToPxScreen(15F).toInt()
            } else {
                outRect.top = ContextUtils.dpToPxScreen(6F).toInt()
            }

            outRect.bottom = ContextUtils.dpToPxScreen(6F).toInt()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClickListeners()
        observeViewModels()
        // Fetches the first page on view creation, after the observers are attached so that the
        // result is received.
        loadUserRelations()
    }

    private fun loadUserRelations() {
        userRelationViewModel.getUserRelationInfoList(getUrlPath(), page)
    }

    private fun bindClickListeners() {
        // 赠送按钮
        userRelationAdapter.addChildClickViewIds(
            R.id.mine_tv_give,
        )
        // Only the give button is registered, so every child click here is a give request. The map
        // must hold Int values for propId, days and type; totalPrice defaults to an empty string
        // and must otherwise be a String, or the casts throw.
        userRelationAdapter.setOnItemChildClickListener { adapter, view, position ->
            getPropInfo()?.let { propInfo ->
                val userRelationInfo = userRelationAdapter.getItemOrNull(position)
                userRelationInfo?.let {
                    val propId = propInfo["propId"]
                    val num = propInfo["days"]
                    val totalPrice = propInfo["totalPrice"] ?: ""
                    val type = propInfo["type"]
                    propGiveViewModel.giveProp(
                        propId as Int,
                        num as Int,
                        totalPrice as String,
                        it.uid,
                        type as Int
                    )
                }
            }
        }
    }

    private fun trackEvent(eventID: String, operation: String) {
        // Uses the logged-in user's uid, or an empty string when no user info is available.
        val id = (UserSession.getUserInfo()?.uid?.toString() ?: "")
        TrackEventRecorder.enqueue(id, eventID, operation)
    }

    private fun observeViewModels() {
        userRelationViewModel.userRelationInfoListLiveData.observe(
            viewLifecycleOwner,
            Observer { data ->
                if (page == 1) {
                    // The empty view is inflated only once, on a first-page load, and is kept for
                    // later first-page loads.
                    if (userRelationAdapter.emptyLayout == null) {
                        userRelationAdapter.setEmptyView(
                            FullScreenEmptyBinding.inflate(layoutInflater).root
                        )
                    }

                    userRelationAdapter.setList(data)
                } else {
                    userRelationAdapter.addData(data)
                }

                finishLoading()

                // A page shorter than 15 rows ends paging: 12 rows sets no-more, while exactly 15
                // lets another load run.
                if (data.size < 15) {
                    setNoMore(true)
                }
            }
        )

        // Errors also finish the loading state, so the refresh layout does not stay in its loading
        // position.
        userRelationViewModel.errorLiveData.observe(
            viewLifecycleOwner,
            Observer { error ->
                finishLoading()
                ContextUtils.showToast(mActivity, error)
            }
        )
        // This shares the progress indicator with propGiveViewModel's loading flag, and any false
        // value from either one hides it.
        userRelationViewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            Observer { loading ->
                setProgressShown(loading)
            }
        )
        propGiveViewModel.errorLiveData.observe(
            viewLifecycleOwner,
            Observer { error ->
                trackEvent("Send_Popup_Result", "fail")
                ContextUtils.showToast(mActivity, error)
            }
        )
        propGiveViewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            Observer { loading ->
                setProgressShown(loading)
            }
        )
        // On success, records the result, shows a toast and posts PropGiveSuccessEvent on the
        // default EventBus for other subscribers.
        propGiveViewModel.givePropLiveData.observe(
            viewLifecycleOwner,
            Observer { loading ->
                trackEvent("Send_Popup_Result", "success")
                ContextUtils.showToast(mActivity, mActivity.getString(R.string.mine_prop_give_success))
                EventBus.getDefault().post(PropGiveSuccessEvent())
            }
        )
        // Each emission opens a new recharge dialog on the activity's fragment manager, tagged
        // "recharge".
        propGiveViewModel.rechargeLiveData.observe(
            viewLifecycleOwner,
            Observer { loading ->
                RechargeDialog.newInstance("shop").show(mActivity.supportFragmentManager, "recharge")
            }
        )
    }

    fun setProgressShown(status: Boolean) {
        // Does nothing when the host activity is not a BaseActivity.
        if (mActivity is BaseActivity) {
            if (status) {
                (mActivity as BaseActivity).showProgress()
            } else {
                (mActivity as BaseActivity).dismissProgress()
            }
        }
    }

    companion object {
        fun newInstance(
            userRelationUrlPath: String,
            propInfoMap: Map<String, Any?>,
        ) = UserRelationDialogFragment().apply {
            arguments = Bundle().apply {
                putString("url_path", userRelationUrlPath)
                // The map is cast to Serializable, so a map implementation that is not
                // Serializable makes this cast throw.
                putSerializable("prop", propInfoMap as Serializable)
            }
        }
    }
}
