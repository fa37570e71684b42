/*
 * Shows a fans club dialog: the club name with its member count, progress toward the next level, a
 * tag image and up to three member avatars, plus buttons that dismiss, open an edit dialog, go to
 * the member list, or invite or join. The club id is written into the arguments by newInstance and
 * read back in onCreate, and zero means no club was given. onCreate registers with EventBus, reads
 * the id, binds clicks, then attaches observers. bindClickActions also sends the first view-model
 * request, and the replies are handled in observeViewModel.
 */
package com.valsafen.liveroom.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.nav.DynamicRouter
import app.nav.MineRouter
import util.getAppString
import util.isFragmentAlive
import util.showToast
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.base.widget.DoliBlueDialog
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.common.utils.setDebouncedClickListener
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.FansClubViewModel
import com.valsafen.network.business.entity.dynamic.DynamicInputAtEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import clubbinding.FansClubBinding

@SuppressLint("StringFormatInvalid", "SetTextI18n")
class FansClubDialogFragment : BaseDialogFragment<FansClubBinding>() {

    /**
     * Zero is the default when no id is passed, and every branch below treats zero as no club
     * rather than as a real id.
     */
    private var clubId: Int = 0

    private val viewModel by viewModels<FansClubViewModel>()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FansClubBinding {
        return FansClubBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onAtEvent is delivered only while the
        // fragment exists.
        EventBus.getDefault().register(this)
        arguments?.let {
            clubId = it.getInt("clubId", 0)
        }
        bindClickActions()
        observeViewModel()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun bindClickActions() {
        viewBinding.fansClubImgBack.setDebouncedClickListener { dismissAllowingStateLoss() }
        viewBinding.fansClubImgMore.setDebouncedClickListener {
            ToastUtils.showLong("粉丝描述页")
            dismissAllowingStateLoss()
        }
        viewBinding.fansClubImgEdit.setDebouncedClickListener {
            FansClubEditDialogFragment().show(
                hostActivity.supportFragmentManager,
                "fansClubDialog"
            )
            dismissAllowingStateLoss()
        }
        viewBinding.fansClubTvAllUser.setDebouncedClickListener {
            MineRouter.navigateToFansGroupUserList("")
            dismissAllowingStateLoss()
        }
        viewBinding.fansClubTvInvite.setDebouncedClickListener {
            // With no club id, the button opens the dynamic friend selector instead of the join
            // dialog.
            if (clubId == 0) {
                DynamicRouter.openDynamicFriendSelect()
                return@setDebouncedClickListener
            }

            val dialog = DoliBlueDialog()
            // The argument "100" fills in the cost. The "[diamond]" marker in the text is then
            // replaced by an inline drawable: the text before the marker, the image, and then the
            // text after the marker. For example, "Spend 100 [diamond] to join" splits into "Spend
            // 100 " and " to join".
            val content = getString(R.string.live_fans_club_sure_to_spend_to_join, "100")
            val start = content.indexOf("[diamond]")
            dialog.setContent(
                SpanBuilder.create(content.substring(0, start))
                    .drawable(R.drawable.live_fans_club_join_diamond_dialog)
                    .append(content.substring(start + "[diamond]".length))
                    .build()
            )
            // The secondary button sends the join request with the id as a string, and the primary
            // (cancel) button is given a null action.
            dialog.setSecondaryButton(R.string.live_fans_club_confirm.getAppString()) {
                viewModel.joinGroup(clubId.toString())
            }
            dialog.setPrimaryButton(R.string.live_fans_club_cancel.getAppString(), null)
            dialog.show(hostActivity.supportFragmentManager, "FansClubDialog")
        }

        // This is the initial request: reset when there is no club, otherwise follow with the id.
        if (clubId == 0) {
            viewModel.reset()
        } else {
            viewModel.follow(clubId.toString())
        }
    }

    private fun observeViewModel() {
        viewModel.message.observe(this) { message ->
            showToast(hostActivity, message)
        }
        viewModel.fansGroupDetail.observe(this) { fansGroupDetail ->
            viewBinding.fansClubTvName.text = "${fansGroupDetail.fansClubName}(${fansGroupDetail.fansList.size})"
            viewBinding.fansClubTvNextLevel.text = getString(
                R.string.live_fans_club_next_level,
                (fansGroupDetail.fanLevelMaxNum - fansGroupDetail.fanLevelNum).toString()
            )
            // This is an integer percentage that truncates. For example, fanLevelNum 30 of
            // fanLevelMaxNum 120 gives 3000 / 120 = 25, and the next-level text above shows the
            // remaining 90.
            viewBinding.fansClubProgress.progress =
                (fansGroupDetail.fanLevelNum * 100) / fansGroupDetail.fanLevelMaxNum
            // Each Glide load is gated on isFragmentAlive. Each avatar slot also loads only if the
            // list has enough entries, so a short list leaves the later slots untouched.
            if (isFragmentAlive(this)) {
                Glide.with(this).load(fansGroupDetail.fansTagUrl).into(viewBinding.fansClubImgTag)
            }
            if (fansGroupDetail.fansList.size > 0) {
                if (isFragmentAlive(this)) {
                    Glide.with(this).load(fansGroupDetail.fansList[0])
                        .transform(CenterCrop(), CircleCrop()).into(viewBinding.fansClubImgAvatar1)
                }
            }
            if (fansGroupDetail.fansList.size > 1) {
                if (isFragmentAlive(this)) {
                    Glide.with(this).load(fansGroupDetail.fansList[1])
                        .transform(CenterCrop(), CircleCrop()).into(viewBinding.fansClubImgAvatar2)
                }
            }
            if (fansGroupDetail.fansList.size > 2) {
                if (isFragmentAlive(this)) {
                    Glide.with(this).load(fansGroupDetail.fansList[2])
                        .transform(CenterCrop(), CircleCrop()).into(viewBinding.fansClubImgAvatar3)
                }
            }
            // With a club id, each detail update also calls reset and relabels the invite button
            // with the same cost text, using the button drawable rather than the dialog one.
            if (clubId != 0) {
                viewModel.reset()
                val content = getString(R.string.live_fans_club_sure_to_spend_to_join, "100")
                val start = content.indexOf("[diamond]")
                viewBinding.fansClubTvInvite.text = SpanBuilder.create(content.substring(0, start))
                    .drawable(R.drawable.live_fans_club_join_diamond_btn)
                    .append(content.substring(start + "[diamond]".length))
                    .build()
            }
        }
        // joinState and followState show fixed success toasts and ignore the emitted value.
        viewModel.joinState.observe(this) {
            showToast(hostActivity, getString(R.string.live_fans_club_invite_send_success))
        }
        viewModel.followState.observe(this) {
            showToast(hostActivity, getString(R.string.live_fans_club_join_success))
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAtEvent(event: DynamicInputAtEvent) {
        // For each selected user, this appends the uid, then the nickName, then a comma. For
        // example, uid 7 "Ann" and uid 9 "Bo" give "7Ann,9Bo,", which is passed to unfollow. A
        // null or empty list does nothing.
        if (event.userList != null && event.userList!!.isNotEmpty()) {
            val sb = StringBuilder()
            for (intter in event.userList!!) {
                sb.append(intter.uid).append(intter.nickName).append(",")
            }
            viewModel.unfollow(sb.toString())
        }
    }

    companion object {

        /**
         * Stores the id under "clubId", the key that onCreate reads back.
         */
        fun newInstance(clubId: Int): FansClubDialogFragment {
            val fragment = FansClubDialogFragment()
            fragment.arguments = Bundle().let {
                it.putInt("clubId", clubId)
                it
            }
            return fragment
        }
    }
}
