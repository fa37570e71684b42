/*
 * Shows a fans club: the viewer's own club when clubId is 0, or another user's club identified by
 * clubId, with its data loaded through FansClubViewModel. onCreate reads clubId from the
 * arguments, and onViewCreated turns it into isOwnClub before it wires the clicks and requests the
 * group detail. The observers draw each detail emission into the avatars, the name, the level
 * progress and the join or invite button, and they cache it in groupDetail for the join dialog.
 * Invited users arrive as a DynamicInputAtEvent over EventBus, only between onStart and onStop,
 * and are sent on as a comma-joined uid list.
 */
package com.lib.live.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.valsafen.base.widget.DoliBlueDialog
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.common.utils.getAppString
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.network.business.entity.dynamic.DynamicInputAtEvent
import com.valsafen.network.business.entity.mine.FansGroupDetailInfo
import com.valsafen.pay.dialog.RechargeDialog
import com.lib.live.FansClubViewModel
import com.lib.live.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import live.binding.LiveFansClubBinding
import app.nav.DynamicRouter
import app.nav.GameRouter
import app.nav.MineRouter
import app.user.AppConfigManager
import app.user.UserSession
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
@SuppressLint("StringFormatInvalid", "SetTextI18n")
class FansClubDialogFragment : Hilt_FansClubDialogFragment<LiveFansClubBinding>() {

    /**
     * 0 为主播自己
     * 其他 为普通用户
     */
    private var clubId = 0

    /**
     * Holds the latest groupDetailLiveData value. It stays null until the first load arrives, so
     * until then a tap on inviteText in another user's club does nothing.
     */
    private var groupDetail: FansGroupDetailInfo? = null

    /**
     * 是否为主播自己
     */
    private var isOwnClub: Boolean = false
    /**
     * Scoped to this fragment, so the requests and LiveData live as long as this dialog does.
     */
    private val clubViewModel: FansClubViewModel by viewModels()

    companion object {

        // Stores clubId under "clubId", the key onCreate reads back. Pass 0 to open the current
        // user's own club.
        fun newInstance(clubId: Int): FansClubDialogFragment {
            val fragment = FansClubDialogFragment()
            val bundle = Bundle()
            bundle.putInt("clubId", clubId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LiveFansClubBinding {
        return LiveFansClubBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            clubId = it.getInt("clubId", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before initView and observeViewModel, because both choose their requests and
        // layouts from it.
        isOwnClub = clubId == 0

        initView()
        observeViewModel()
    }

    private fun initView() {
        // Each Glide load in this class runs only when mActivity.isActivityAlive() passes.
        if (mActivity.isActivityAlive()) {
            val userInfo = UserSession.getUserInfo()
            Glide.with(this@FansClubDialogFragment)
                .load(userInfo?.avatar)
                .transform(CenterCrop(), CircleCrop())
                .into(viewBinding.selfAvatar)
        }

        viewBinding.backButton.setSafeClickListener {
            dismissAllowingStateLoss()
        }

        viewBinding.moreButton.setSafeClickListener(OpenFansRuleAction)

        viewBinding.editButton.setSafeClickListener {
            val fragment = FansClubEditDialogFragment()
            fragment.show(mActivity.supportFragmentManager, "fansClubDialog")
            dismissAllowingStateLoss()
        }

        // The own club's member list is keyed by the current user's uid. Any other club's list is
        // keyed by clubId.
        viewBinding.allUserText.setSafeClickListener {
            if (isOwnClub) {
                val userInfo = UserSession.getUserInfo()
                MineRouter.navigateToFansGroupUserList(userInfo?.uid.toString())
            } else {
                MineRouter.navigateToFansGroupUserList(clubId.toString())
            }
            dismissAllowingStateLoss()
        }

        viewBinding.inviteText.setSafeClickListener {
            val cacheGroupDetail = groupDetail
            if (isOwnClub) {
                DynamicRouter.openDynamicFriendSelect()
            } else if (cacheGroupDetail != null) {
                // The formatted string must contain the "[diamond]" marker. The text on each side
                // of it is joined around a diamond drawable, so "A[diamond]B" becomes "A", the
                // icon, then "B".
                val priceStr =
                    getString(R.string.live_fans_club_sure_to_spend_to_join, cacheGroupDetail.joinPrice.toString())
                val index = priceStr.indexOf("[diamond]")
                val span = SpanBuilder.create(priceStr.substring(0, index))
                    .drawable(R.drawable.live_fans_club_join_diamond_dialog)
                    .text(priceStr.substring(index + "[diamond]".length))
                    .build()
                val dialog = DoliBlueDialog()
                dialog.setContent(span)
                // The cancel-button slot shows the confirm text and starts the join request. The
                // confirm-button slot shows the cancel text and has no action.
                dialog.setCancelButton(
                    getAppString(R.string.live_fans_club_confirm)
                ) {
                    clubViewModel.groupJoin(clubId.toString())
                }
                dialog.setConfirmButton(
                    getAppString(R.string.live_fans_club_cancel),
                    null
                )
                dialog.show(mActivity.supportFragmentManager, "FansClubDialog")
            }
        }

        // The own club loads through groupDetail() and other clubs through
        // groupDetailFans(clubId). groupJoinLiveData repeats this same choice to refresh after a
        // join.
        if (isOwnClub) {
            clubViewModel.groupDetail()
        } else {
            clubViewModel.groupDetailFans(clubId.toString())
            viewBinding.editButton.visibility = View.GONE
        }
    }

    /**
     * Reads the app config on every tap. If getConfigInfo() returns null, the tap does nothing.
     */
    private object OpenFansRuleAction: () -> Unit {
        override fun invoke() {
            AppConfigManager.getConfigInfo()?.let { configInfo ->
                GameRouter.openWebView(configInfo.h5Management.fansRuleUrl)
            }
        }
    }

    /**
     * Every observer uses the fragment as its lifecycle owner.
     */
    fun observeViewModel() {
        clubViewModel.errorLiveData.observe(this) {
            mActivity.showToast(it!!)
        }
        clubViewModel.groupDetailLiveData.observe(this) {
            groupDetail = it
            if (mActivity.isActivityAlive()) {
                Glide.with(this@FansClubDialogFragment)
                    .load(it.avatar)
                    .transform(CenterCrop(), CircleCrop())
                    .into(viewBinding.avatar)
            }
            // Shows the club name followed by the number of entries in fansList, for example
            // "Name(3)".
            viewBinding.name.text = it.fansClubName + "(" + it.fansList.size + ")"

            // Up to three fans fill avatar1 to avatar3 in list order. Slots beyond the list size
            // are left untouched and keep whatever they already showed.
            if (it.fansList.isNotEmpty()) {
                if (mActivity.isActivityAlive()) {
                    Glide.with(this@FansClubDialogFragment)
                        .load(it.fansList[0].avatar)
                        .transform(CenterCrop(), CircleCrop())
                        .into(viewBinding.avatar1)
                }
            }
            if (it.fansList.size >= 2) {
                if (mActivity.isActivityAlive()) {
                    Glide.with(this@FansClubDialogFragment)
                        .load(it.fansList[1].avatar)
                        .transform(CenterCrop(), CircleCrop())
                        .into(viewBinding.avatar2)
                }
            }
            if (it.fansList.size >= 3) {
                if (mActivity.isActivityAlive()) {
                    Glide.with(this@FansClubDialogFragment)
                        .load(it.fansList[2].avatar)
                        .transform(CenterCrop(), CircleCrop())
                        .into(viewBinding.avatar3)
                }
            }

            // The level panel appears only for another user's club that the viewer has already
            // joined. The own club, or a club not yet joined, shows the join layout instead.
            if (isOwnClub || !it.boolHasJoined) {
                viewBinding.inviteJoinLayout.visibility = View.GONE
                viewBinding.joinFansClubLayout.visibility = View.VISIBLE
            } else {
                viewBinding.inviteJoinLayout.visibility = View.VISIBLE
                viewBinding.joinFansClubLayout.visibility = View.GONE
                // Shows the count still needed for the next level as fanLevelMaxNum minus
                // fanLevelNum, so 100 and 40 give "60".
                viewBinding.nextLevelText.text =
                    getString(
                        R.string.live_fans_club_next_level,
                        (it.fanLevelMaxNum - it.fanLevelNum).toString()
                    )
                viewBinding.progress.progress = it.fansLevelProgress
                if (mActivity.isActivityAlive()) {
                    Glide.with(this@FansClubDialogFragment)
                        .load(it.fansTagUrl)
                        .into(viewBinding.levelTag)
                }
            }

            // The own club shows a plain invite label. Other clubs show the join price with the
            // button-sized diamond drawable, split at the same "[diamond]" marker.
            if (isOwnClub) {
                viewBinding.inviteText.text = getString(R.string.live_fans_club_invite_join)
            } else {
                val priceStr =
                    getString(R.string.live_fans_club_join_fans_club_diamond, it.joinPrice.toString())
                val index = priceStr.indexOf("[diamond]")
                viewBinding.inviteText.text = SpanBuilder.create(priceStr.substring(0, index))
                    .drawable(R.drawable.live_fans_club_join_diamond_btn)
                    .text(priceStr.substring(index + "[diamond]".length))
                    .build()
            }
            // The button is hidden only when the viewer has already joined another user's club. In
            // that case it would have nothing to offer.
            if (!isOwnClub && it.boolHasJoined) {
                viewBinding.inviteText.visibility = View.GONE
            } else {
                viewBinding.inviteText.visibility = View.VISIBLE
            }
        }
        clubViewModel.groupInviteLiveData.observe(this) {
            mActivity.showToast(getString(R.string.live_fans_club_invite_send_success))
        }
        // Reloads the detail after a successful join, so boolHasJoined updates and the layouts
        // switch over.
        clubViewModel.groupJoinLiveData.observe(this) {
            mActivity.showToast(getString(R.string.live_fans_club_join_success))
            if (isOwnClub) {
                clubViewModel.groupDetail()
            } else {
                clubViewModel.groupDetailFans(clubId.toString())
            }
        }

        // Fires when the join fails for lack of balance, and opens the recharge dialog with the
        // source tag "fansgroup".
        clubViewModel.groupJoinLessLiveData.observe(this) {
            RechargeDialog.newInstance("fansgroup").show(childFragmentManager, "RechargeDialog")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 订阅事件
    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means at-events are received only while the
        // fragment is started. EventBus requires this class to keep at least one @Subscribe
        // method, or register throws.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 通知@相关的人列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAtEvent(event: DynamicInputAtEvent) {
        val userList = event.userList
        // A null or empty list sends nothing. Otherwise each uid is followed by a comma and the
        // final comma is cut off, so uids 12 and 34 become "12,34".
        if (userList?.isNotEmpty() == true) {
            val sb = StringBuilder()
            userList.forEach { user ->
                sb.append(user.uid).append(",")
            }
            clubViewModel.groupInvite(sb.substring(0, sb.length - 1))
        }
    }
}
