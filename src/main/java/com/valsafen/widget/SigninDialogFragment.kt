/*
 * Shows a daily sign-in dialog that lays out the sign-in days in a four-column grid and lets the
 * user sign in or toggle a reminder. Arguments read in onCreate decide the button state and
 * checkbox before initView builds the grid, and observeViewModel then requests the sign-in info.
 * That response sets signedDays and the upcoming day's rewards. A successful sign-in shows those
 * rewards in a child dialog, marks the button as signed and fires the dismiss callback. initView
 * must run before observeViewModel, because the observers use the adapter and grid manager it
 * creates.
 */
package com.valsafen.widget

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.SigninDialogBinding
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.SignReward
import com.valsafen.network.business.entity.main.SignInPopShow
import com.yalantis.ucrop.util.DensityUtil
import org.greenrobot.eventbus.EventBus
import ui.gift.adapter.SignInAdapter

class SigninDialogFragment : Hilt_SigninDialogFragment<SigninDialogBinding>() {

    companion object {
        /**
         * Packs the values into the arguments bundle so they survive fragment recreation; the keys
         * must match the ones read in onCreate.
         */
        fun newInstance(remindSwitch: Int, isSign: Boolean, isShowBirthdayPop: Boolean): SigninDialogFragment {
            val fragment = SigninDialogFragment()
            fragment.arguments = Bundle().apply {
                putInt("remind_switch", remindSwitch)
                putBoolean("is_sign", isSign)
                putBoolean("show_birthday", isShowBirthdayPop)
            }
            return fragment
        }
    }


    val viewModel: SignViewModel by viewModels()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SigninDialogBinding = SigninDialogBinding.inflate(inflater, container, false)

    private lateinit var mAdapter: SignInAdapter

    interface DismissCallback {
        fun onClosed()
    }

    private var callback: DismissCallback? = null
    /**
     * Only one callback is held, so a new one replaces any earlier one.
     */
    fun setDismissCallback(list: DismissCallback) {
        clearCallback()
        this.callback = list
    }


    fun clearCallback() {
        callback = null
    }

    /**
     * Sizes the dialog content at 457dp high and 375dp wide, converted to pixels by two different
     * helpers.
     */
    override fun contentHeight(): Int {
        return DensityUtil.dip2px(mActivity,457f)
    }

    override fun contentWidth(): Int {
        return ContextUtils.dpToPxScreen(375f).toInt()
    }

    /**
     * Defaults used only when arguments are absent: reminder on, not signed, birthday popup shown.
     */
    private var remindSwitch = 1
    private var isSigned = false
    private var isShowBirthdayPop = true
    private var rewardDialog: SignRewardDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            remindSwitch = it.getInt("remind_switch")
            isSigned = it.getBoolean("is_sign")
            isShowBirthdayPop = it.getBoolean("show_birthday",true)
        }
    }

    /**
     * Stays 0 until the first sign-info response, so a click before then requests day 1.
     */
    private var signedDays = 0

    private var rewardList: List<SignReward>? = null

    private lateinit var gridLayoutManager: GridLayoutManager

    override fun onDestroy() {
        super.onDestroy()
        clearCallback()
    }

    /**
     * The child reward dialog is dismissed allowing state loss because state may already be saved
     * at this point; the single shared decoration is detached from the outgoing RecyclerView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rewardDialog?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
        rewardDialog = null
        clearCallback()
        viewBinding.signRecyclerView.removeItemDecoration(itemDecoration)
    }

    /**
     * The event is posted only when the flag is true, so listeners only ever receive
     * SignInPopShow(true) from here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isShowBirthdayPop){
            EventBus.getDefault().post(SignInPopShow(isShowBirthdayPop))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    private fun initView() {
        // An already-signed user sees a disabled button with the signed text and background, so a
        // second sign-in can't be sent.
        if (isSigned) {
            viewBinding.signButton.text = mActivity.getString(R.string.widget_signed)
            viewBinding.signButton.setBackgroundResource(R.drawable.widget_bg_signed)
            viewBinding.signButton.isEnabled = false
        }
        // Only the value 1 counts as on. The checkbox is set before its listener is attached, so
        // this initial state doesn't call setSignRemind.
        viewBinding.remindCheckBox.isChecked = remindSwitch == 1
        mAdapter = SignInAdapter()
        gridLayoutManager = GridLayoutManager(context, 4)
        viewBinding.signRecyclerView.addItemDecoration(
            itemDecoration
        )
        viewBinding.signRecyclerView.layoutManager = gridLayoutManager
        viewBinding.signRecyclerView.adapter = mAdapter
        viewBinding.remindCheckBox.setOnCheckedChangeListener { compoundButton, b ->
            onRemindChanged(compoundButton, b)
        }
        viewBinding.signButton.setOnClickListener { view ->
            onSignInClicked(view)
        }

    }

    private fun observeViewModel() {
        viewModel.signInfoLiveData.observe(this) { signInfo ->
            signedDays = signInfo.signedDays
            val list = signInfo.list
            if (list.isEmpty()) return@observe
            // signedDays serves as a zero-based index for the next day: with 3 days signed,
            // list[3] (the fourth day) supplies the rewards. getOrNull gives null once every day
            // is signed.
            val info = list.getOrNull(signedDays)
            rewardList = info?.rewardInfoList
            // Days with more than one reward take two grid columns
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val rewardInfoList = list[position].rewardInfoList
                    val count = rewardInfoList?.size ?: 0
                    // For example, a day with 3 rewards spans 2 columns and a day with one or none
                    // spans 1, so a 4-span row holds four single days or two wide ones.
                    return if (count > 1) 2 else 1
                }
            }
            // The list is set after the lookup is replaced so layout uses the new span sizes.
            mAdapter.setList(list)
        }

        viewModel.signInLiveData.observe(this) {
            // A null rewardList skips the reward dialog and the button change, but dismissSafely
            // still runs.
            if (rewardList != null) {
                rewardDialog = SignRewardDialogFragment.newInstance(rewardList as ArrayList<SignReward>)
                rewardDialog?.show(childFragmentManager, "reward_dialog")
                viewBinding.signButton.text = mActivity.getString(R.string.widget_signed)
                viewBinding.signButton.setBackgroundResource(R.drawable.widget_bg_signed)
                viewBinding.signButton.isEnabled = false
            }
            dismissSafely()
        }

        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it!!)
        }
        // The request is made after all observers are registered, so its results reach them.
        viewModel.getSignInfo()
    }

    // Single-span items get a left gap, wide items none
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val manager = parent.layoutManager as? GridLayoutManager
            // Falls back to span 1 when the layout manager isn't a GridLayoutManager.
            val spanSize = manager?.spanSizeLookup?.getSpanSize(position) ?: 1
            if (spanSize < 2) {
                outRect.left = ContextUtils.dpToPxScreen(5f).toInt()
            } else {
                outRect.left = 0
            }
        }
    }

    private fun onRemindChanged(button: CompoundButton, isChecked: Boolean) {
        // Maps the checkbox to the same 1/0 form as remindSwitch.
        val switchOn = if (isChecked) {
            1
        } else {
            0
        }
        viewModel.setSignRemind(switchOn)
    }

    private fun onSignInClicked(view: View) {
        // Requests the day after those already signed; for example, 3 signed days sends
        // dailySignIn(4).
        val newDays = signedDays + 1
        viewModel.dailySignIn(newDays)
    }

    fun dismissSafely() {
        // Does nothing while the fragment is detached or being removed. Otherwise the callback
        // fires once and is cleared, so repeat calls do nothing.
        if (!isAdded || isRemoving || isDetached) return
        callback?.onClosed()
        clearCallback()
    }

}
