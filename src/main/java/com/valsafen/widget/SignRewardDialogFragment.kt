/*
 * Shows a dialog with up to two sign-in rewards passed in through its arguments bundle.
 * newInstance stores the list as a parcelable array list, and onViewCreated reads it back, fills
 * the icon and name for the first reward and, when present, the second, then wires the OK button.
 */
package com.valsafen.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.widget.binding.SignRewardBinding
import com.bumptech.glide.Glide
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.SignReward

class SignRewardDialogFragment : BaseDialogFragment<SignRewardBinding>() {

    companion object {
        private const val ARGS_LIST_REWARD = "ARGS_LIST_REWARD"

        /**
         * Build the dialog through this factory; one made with the plain constructor has no
         * arguments, so no rewards are filled in and only the OK button works.
         */
        fun newInstance(list: ArrayList<SignReward>): SignRewardDialogFragment {
            val fragment = SignRewardDialogFragment()
            val args = Bundle()
            args.putParcelableArrayList(ARGS_LIST_REWARD, list)
            fragment.arguments = args
            return fragment
        }
    }

    private fun bindRewards() {
        val rewardList =
            arguments?.getParcelableArrayList<SignReward>(ARGS_LIST_REWARD)
        // If the list is missing or empty, both slots keep their layout defaults and the OK button
        // is still wired below.
        if (rewardList != null && rewardList.isNotEmpty()) {
            if (ContextUtils.isActivityAlive(mActivity)) {
                Glide.with(mActivity).load(rewardList[0].url).into(viewBinding.rewardIcon1)
                viewBinding.rewardName1.text = rewardList[0].propName + " X1"
            }
            // Only the first two entries are shown; with three rewards the third is ignored. The
            // second slot becomes visible only on this branch.
            if (rewardList.size > 1) {
                viewBinding.rewardLayout2.visibility = View.VISIBLE
                Glide.with(mActivity).load(rewardList[1].url).into(viewBinding.rewardIcon2)
                viewBinding.rewardName2.text = rewardList[1].propName + " X1"
            }
        }
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws when the tap
        // arrives after the host has saved its state.
        viewBinding.rewardOk.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRewards()
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): SignRewardBinding {
        return SignRewardBinding.inflate(inflater, container, false)
    }
}
