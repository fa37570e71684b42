/*
 * Lets a viewer fill in and send a red packet in a live room, either a normal packet split among a
 * number of people or an exclusive packet for one chosen user. When the view is created, the
 * listeners are wired and the view models are observed; then the diamond balance and the room's
 * packet config are requested. Their results fill the balance label, the input hints, the float
 * text and the return-time text. The mode field redPkgType, the audience choice onlyUserType and
 * the chosen user are shared state read by the text watcher, the send-state helpers and the send
 * click. A successful send shows a toast and dismisses; a recharge result opens the recharge
 * dialog and dismisses.
 */
package com.valsafen.liveroom.dialog

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.valsafen.base.R as BaseR
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.view.RedPacketRecordActivity
import com.valsafen.liveroom.viewmodel.RedPacketViewModel
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import com.valsafen.network.business.entity.liveroom.RedPkgConfigInfo
import com.valsafen.pay.dialog.RechargeDialog
import com.valsafen.widget.gift.GiftViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.LiveDialogCreateRedPkgBinding
import app.nav.MineRouter
import java.math.BigDecimal

/**
 * Dialog for creating a normal or exclusive red packet.
 */
@AndroidEntryPoint
class RedPacketCreateDialogFragment : Hilt_RedPacketCreateDialogFragment<LiveDialogCreateRedPkgBinding>() {

    /**
     * Read once from the arguments in onCreate and 0 when no argument was passed. It is sent with
     * both the config request and the send request, and it is handed to the user picker.
     */
    private var roomId: Int = 0

    // 0=Normal, 1=Exclusive
    private var redPkgType = 0

    // 0=Users only, 1=Anchor only, 2=All
    private var onlyUserType = 0

    /**
     * Set only by the user picker callback and null until a user is picked, which blocks sending
     * in exclusive mode. It is not cleared when switching back to normal mode, and it is passed to
     * the send call in either mode.
     */
    private var selectedUser: LiveRoomUser? = null
    /**
     * Null until the config result arrives; until then a click on the rule icon does nothing.
     */
    private var configInfo: RedPkgConfigInfo? = null

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment rather than to
     * the host activity.
     */
    private val giftViewModel: GiftViewModel by viewModels()
    private val redPacketViewModel: RedPacketViewModel by viewModels()

    companion object {
        private const val ARG_ROOM_ID = "extra_room_id"

        // Stores the room id under ARG_ROOM_ID so that onCreate can read it back.
        fun newInstance(roomId: Int): RedPacketCreateDialogFragment {
            return RedPacketCreateDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ROOM_ID, roomId)
                }
            }
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): LiveDialogCreateRedPkgBinding {
        return LiveDialogCreateRedPkgBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomId = arguments?.getInt(ARG_ROOM_ID, 0) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets to the users-only choice on each view creation so the field matches the checked
        // box; the other two boxes keep their layout state.
        onlyUserType = 0
        viewBinding.cbOnlyUser.isChecked = true
        initListeners()
        observeViewModels()
    }

    private fun initListeners() {
        // One watcher serves both inputs and picks the check by the current mode, so typing in
        // either field re-evaluates the send button.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (redPkgType == 0) {
                    updateSendStateNormal()
                } else {
                    updateSendStateExclusive()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }

        viewBinding.etNumberSelection.addTextChangedListener(textWatcher)
        viewBinding.etDiamondCount.addTextChangedListener(textWatcher)

        viewBinding.tvHistory.setSafeClickListenerIfNone {
            val intent = Intent(mActivity, RedPacketRecordActivity::class.java)
            mActivity.startActivity(intent)
        }

        // Passes the config's float value and time limit to the rule dialog as strings.
        viewBinding.ivRedPkgRule.setSafeClickListenerIfNone {
            configInfo?.let {
                val intent = RedPacketRuleDialogFragment.newInstance(
                    it.floatValue.toString(),
                    it.timeLimit.toString()
                )
                intent.show(mActivity.supportFragmentManager, "RedPkgRuleDialogFragment")
            }
        }

        // Switching tabs swaps the visible sections and re-runs the matching send-state check,
        // since the rule for enabling send differs by mode. Text typed in the fields is kept
        // across switches.
        viewBinding.tvNormal.setSafeClickListenerIfNone {
            redPkgType = 0
            viewBinding.tvNormal.setBackgroundResource(R.drawable.live_icon_red_pkg_tab_check)
            viewBinding.tvExclusive.background = null
            
            viewBinding.flCheckUser.visibility = View.GONE
            viewBinding.llNumberSelection.visibility = View.VISIBLE
            viewBinding.llTargetObject.visibility = View.VISIBLE
            viewBinding.llFloatDisplay.visibility = View.VISIBLE
            
            updateSendStateNormal()
        }

        viewBinding.tvExclusive.setSafeClickListenerIfNone {
            redPkgType = 1
            viewBinding.tvNormal.background = null
            viewBinding.tvExclusive.setBackgroundResource(R.drawable.live_icon_red_pkg_tab_check)
            
            viewBinding.flCheckUser.visibility = View.VISIBLE
            viewBinding.llNumberSelection.visibility = View.GONE
            viewBinding.llTargetObject.visibility = View.GONE
            viewBinding.llFloatDisplay.visibility = View.GONE
            
            updateSendStateExclusive()
        }

        viewBinding.ivUserAvatar.setSafeClickListenerIfNone { showSelectUserDialog() }
        viewBinding.tvUserChange.setSafeClickListenerIfNone { showSelectUserDialog() }

        viewBinding.tvRecharge.setSafeClickListenerIfNone {
            MineRouter.navigateToUserWallet()
        }

        // The three boxes act as one radio group: each click sets onlyUserType and forces exactly
        // one box checked, which re-checks a box the click itself just unchecked.
        viewBinding.cbOnlyUser.setSafeClickListenerIfNone {
            onlyUserType = 0
            viewBinding.cbOnlyUser.isChecked = true
            viewBinding.cbOnlyAnchor.isChecked = false
            viewBinding.cbOnlyAll.isChecked = false
        }
        viewBinding.cbOnlyAnchor.setSafeClickListenerIfNone {
            onlyUserType = 1
            viewBinding.cbOnlyUser.isChecked = false
            viewBinding.cbOnlyAnchor.isChecked = true
            viewBinding.cbOnlyAll.isChecked = false
        }
        viewBinding.cbOnlyAll.setSafeClickListenerIfNone {
            onlyUserType = 2
            viewBinding.cbOnlyUser.isChecked = false
            viewBinding.cbOnlyAnchor.isChecked = false
            viewBinding.cbOnlyAll.isChecked = true
        }

        // Checks run in order: the people count (normal) or the chosen user (exclusive), then the
        // diamond amount. The first check that fails shows its toast and stops the send. These
        // checks compare against the empty string without trimming. In exclusive mode the count
        // text is still passed as typed, along with onlyUserType.
        viewBinding.tvSend.setSafeClickListenerIfNone {
            val count = viewBinding.etNumberSelection.text.toString()
            val diamond = viewBinding.etDiamondCount.text.toString()

            if (redPkgType == 0) {
                if (count == "") {
                    ContextUtils.showToast(mActivity, getString(R.string.live_input_red_packet_people), Toast.LENGTH_SHORT)
                    return@setSafeClickListenerIfNone
                }
            } else {
                if (selectedUser == null) {
                    ContextUtils.showToast(mActivity, getString(R.string.live_input_red_packet_select_user), Toast.LENGTH_SHORT)
                    return@setSafeClickListenerIfNone
                }
            }

            if (diamond == "") {
                ContextUtils.showToast(mActivity, getString(R.string.live_input_red_packet_count), Toast.LENGTH_SHORT)
                return@setSafeClickListenerIfNone
            }

            redPacketViewModel.redPkgAdd(roomId, redPkgType, onlyUserType, count, diamond, selectedUser)
        }
    }

    private fun observeViewModels() {
        // Every observer here uses the fragment itself as the lifecycle owner.
        giftViewModel.errorLiveData.observe(this) { err: String ->
            mActivity.showToast(err)
        }
        redPacketViewModel.errorLiveData.observe(this) { err: String ->
            mActivity.showToast(err)
        }

        giftViewModel.balanceLiveData.observe(this) { balance: BigDecimal ->
            viewBinding.tvDiamond.text = balance.toString()
        }

        // The hints show the config minimums; for example, a redAmountMin of 100 gives a diamond
        // hint built from "100".
        redPacketViewModel.redPkgBaseConfigLiveData.observe(this) { base: RedPkgConfigInfo ->
            configInfo = base
            viewBinding.etDiamondCount.hint = getString(R.string.live_red_packet_diamind_count_least, base.redAmountMin.toString())
            viewBinding.etNumberSelection.hint = getString(R.string.live_red_packet_people_count_least, base.redNumMin.toString())

            var str = getString(R.string.live_red_packet_float_condition, base.floatValue.toString())
            // The offset 9 is the length of "[diamond]". For the text "Over 50 [diamond] shown",
            // index is 8, the prefix is "Over 50 ", and the suffix starts at 17 as " shown", with
            // the icon placed between them.
            val index = str.indexOf("[diamond]")
            
            // Replace the "[diamond]" placeholder with the diamond icon
            viewBinding.tvFloatCondition.text = SpanBuilder.create(str.substring(0, index))
                .image(R.drawable.live_icon_red_pkg_diamond)
                .text(str.substring(index + 9))
                .build()

            viewBinding.tvBackTime.text = getString(R.string.live_red_pkg_time_end_retrun_diamond, base.timeLimit.toString())
        }

        // The emitted value itself is ignored, so any emission counts as success.
        // dismissAllowingStateLoss lets the dismiss go ahead even after the state was saved.
        redPacketViewModel.addRedPkgLiveData.observe(this) {
            ContextUtils.showToast(context, getString(R.string.live_send_red_packet_success), Toast.LENGTH_SHORT)
            dismissAllowingStateLoss()
        }

        // A recharge result opens the top-up dialog with the source "redpackage" before closing
        // this dialog.
        redPacketViewModel.addRedPkgRechargeLiveData.observe(this) {
            RechargeDialog.newInstance("redpackage").show(mActivity.supportFragmentManager, "RechargeDialog")
            dismissAllowingStateLoss()
        }

        // The requests fire after all observers are registered, so their results reach the
        // handlers above.
        giftViewModel.getDiamondBalance()

        redPacketViewModel.redPkgBaseConfig(roomId)
    }

    /**
     * Opens the picker. Its callback fills the user row and re-checks the exclusive send state,
     * since picking a user can supply the last missing input.
     */
    private fun showSelectUserDialog() {
        val fragment = RedPacketSelectUserDialogFragment.newInstance(roomId)
        fragment.setOnUserSelectedListener(object : RedPacketSelectUserDialogFragment.OnUserSelectedListener {
            override fun onUserSelected(user: LiveRoomUser) {
                selectedUser = user
                // Requires a non-null nickName; the gender is passed as text and 16f as the size.
                viewBinding.tvUserName.setNameAndGender(user.nickName!!, user.gender.toString(), 16f)
                
                // A user with mystery info shows at most its medal label and none of the usual
                // tags. Otherwise the wealth, charm and VIP tags are added in that order, skipping
                // nulls, so the list can be empty.
                if (user.mysteryManSimpleInfo != null) {
                    val labels = ArrayList<String>()
                    val mystery = user.mysteryManSimpleInfo
                    val medal = mystery!!.medal
                    if (!medal.isNullOrBlank()) {
                        labels.add(medal)
                    }
                    viewBinding.labelAudience.setLabels(labels)
                } else {
                    val labels = ArrayList<String>()
                    user.wealthTagUrl?.let { labels.add(it) }
                    user.charmTagUrl?.let { labels.add(it) }
                    user.vipLevel?.let { labels.add(it) }
                    
                    viewBinding.labelAudience.setLabels(labels)
                }

                // The avatar loads only while the fragment has a context and its activity is
                // alive, so Glide is not started against a destroyed activity.
                context?.let { ctx ->
                    if (isActivityAlive(ctx)) {
                        Glide.with(ctx)
                            .load(user.avatar)
                            .circleCrop()
                            .placeholder(BaseR.drawable.base_icon_placeholder_avatar)
                            .into(viewBinding.ivUserAvatar)
                    }
                }

                viewBinding.tvUserName.visibility = View.VISIBLE
                viewBinding.labelAudience.visibility = View.VISIBLE
                viewBinding.ivUserAvatar.visibility = View.VISIBLE
                viewBinding.tvUserChange.visibility = View.VISIBLE

                updateSendStateExclusive()
            }
        })
        fragment.show(mActivity.supportFragmentManager, "RedPkgSelectUserDialogFragment")
    }

    /**
     * Exclusive mode ignores the people-count field. Send is enabled when the trimmed diamond text
     * is non-empty and a user is picked; for example, "  " with a user picked stays disabled.
     */
    private fun updateSendStateExclusive() {
        val diamond = viewBinding.etDiamondCount.text.toString().trim()
        if (diamond != "" && selectedUser != null) {
            viewBinding.tvSend.setBackgroundResource(R.drawable.live_icon_red_pkg_send_check)
            viewBinding.tvSend.isEnabled = true
        } else {
            viewBinding.tvSend.setBackgroundResource(R.drawable.live_icon_red_pkg_send_uncheck)
            viewBinding.tvSend.isEnabled = false
        }
    }

    /**
     * Normal mode needs both trimmed fields to be non-empty. The values are not compared with the
     * config minimums here.
     */
    private fun updateSendStateNormal() {
        val count = viewBinding.etNumberSelection.text.toString().trim()
        val diamond = viewBinding.etDiamondCount.text.toString().trim()
        if (count != "" && diamond != "") {
            viewBinding.tvSend.setBackgroundResource(R.drawable.live_icon_red_pkg_send_check)
            viewBinding.tvSend.isEnabled = true
        } else {
            viewBinding.tvSend.setBackgroundResource(R.drawable.live_icon_red_pkg_send_uncheck)
            viewBinding.tvSend.isEnabled = false
        }
    }
}
