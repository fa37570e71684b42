/*
 * Shows a bottom dialog that sets the signed-in user beside the opposing anchor from PKUserInfo,
 * and lets the user end the PK or open the opponent's card. newInstance stores the room id,
 * opponent info and PK flag in the arguments, onCreate reads them back, and onViewCreated then
 * binds names, badges and images. Ending the PK goes through the activity-scoped PKViewModel with
 * a code chosen from isPk and LiveRoomCacheInfo.pkResultShowing, and then closes the dialog.
 */
package com.valsafen.liveroom.dialog

import com.valsafen.base.view.BaseBottomDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.liveroom.binding.InPkDialogBinding
import app.user.UserSession
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.PKUserInfo
import com.valsafen.liveroom.viewmodel.PKViewModel
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.lib.live.model.ShowPersonalCardEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
@AndroidEntryPoint
class PKIngDialogFragment : BaseBottomDialogFragment<InPkDialogBinding>() {

    companion object {
        fun newInstance(
            roomId: Int,
            pkUserInfo: PKUserInfo,
            isPk: Boolean,
        ): PKIngDialogFragment {
            // These bundle keys must match the ones read in onCreate, or the fields keep their
            // defaults.
            return PKIngDialogFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("pk_info", pkUserInfo)
                bundle.putInt("room_id", roomId)
                bundle.putBoolean("is_pk_start", isPk)
                arguments = bundle
            }
        }
    }

    /**
     * activityViewModels gives this dialog the same PKViewModel instance its host activity holds.
     */
    private val viewModel: PKViewModel by activityViewModels()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): InPkDialogBinding {
        return InPkDialogBinding.inflate(inflater, container, false)
    }

    private var pkUserInfo: PKUserInfo? = null

    private var roomId: Int = 0

    private var isPk: Boolean = false

    private var pkInviteId: Int = 0
    /**
     * Needs onCreate to have set pkUserInfo and needs UserSession.userInfo to be non-null, because
     * each `!!` throws on null.
     */
    private fun bindViews() {
        val user = UserSession.userInfo
        viewBinding.liveTvPkMyName.text = user!!.userName
        viewBinding.liveTvPkVisitName.text = pkUserInfo!!.anchorNickName
        // The VIP icons are only ever made visible here, never hidden, so otherwise the layout
        // sets their visibility.
        if (!user.vipLevel.isNullOrBlank()) {
            viewBinding.liveIvPkMyVipIcon.visibility = View.VISIBLE
        }
        if (!pkUserInfo!!.vipPic.isNullOrBlank()) {
            viewBinding.liveIvPkVisitVipIcon.visibility = View.VISIBLE
        }
        // Only load images while the fragment can still host Glide requests
        if (ContextUtils.isFragmentAlive(this)) {
            Glide.with(this).load(user.avatar).circleCrop().into(viewBinding.liveIvPkMyAvatar)
            Glide.with(this).load(user.vipLevel).into(viewBinding.liveIvPkMyVipIcon)
            Glide.with(this).load(user.wealth.levelTagUrl).into(viewBinding.liveIvPkMyRichIcon)
            Glide.with(this).load(user.charm.levelTagUrl).into(viewBinding.liveIvPkMyCharmIcon)
            Glide.with(this).load(pkUserInfo!!.anchorAvatar).circleCrop().into(viewBinding.liveIvPkOtherAvatar)
            Glide.with(this).load(pkUserInfo!!.wealthTagUrl).into(viewBinding.liveIvPkVisitRichIcon)
            Glide.with(this).load(pkUserInfo!!.charmTagUrl).into(viewBinding.liveIvPkVisitCharmIcon)
            Glide.with(this).load(pkUserInfo!!.vipPic).into(viewBinding.liveIvPkVisitVipIcon)
        }

        viewBinding.liveTvStop.setOnClickListener(::onFinishPkClick)
        viewBinding.liveIvPkOtherAvatar.setOnClickListener(::onAnchorClick)
    }

    /**
     * Picks the third finishPk argument: isPk true with a result showing gives -2, isPk true
     * without one gives 0, and isPk false gives -1.
     */
    private fun onFinishPkClick(view: View) {
        if(isPk){
            pkViewModel.finishPk(roomId, pkUserInfo!!.anchorUid, if (LiveRoomCacheInfo.pkResultShowing) { -2 } else 0)
        }else{
            pkViewModel.finishPk(roomId, pkUserInfo!!.anchorUid, -1)
        }
        // The state-loss variant still dismisses if the click lands after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

    private fun onAnchorClick(view: View) {
        // Sends the opponent's anchorUid to subscribers on the default EventBus.
        EventBus.getDefault().post(ShowPersonalCardEvent(pkUserInfo!!.anchorUid))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            pkUserInfo = getParcelable("pk_info")
            roomId = getInt("room_id")
            isPk = getBoolean("is_pk_start")
            // newInstance never writes this key, so getInt returns 0 unless a caller adds it to
            // the arguments.
            pkInviteId = getInt("ARGS_PK_INVITE_ID")
        }
    }

    /**
     * Another name for viewModel, and the click handlers use it.
     */
    private val pkViewModel: PKViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    /**
     * If this is called before onCreate, the bundled "is_pk_start" value overwrites it, so it only
     * lasts when called after creation.
     */
    fun setPk(pk: Boolean) {
        isPk =pk
    }

}
