/*
 * Shows rocket rule text passed to newInstance in a dialog that closes when its close icon is
 * tapped.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.common.utils.setSafeClickListener
import app.liveroom.binding.RocketRuleDialogBinding

class RocketRulesDialogFragment : BaseDialogFragment<RocketRuleDialogBinding>() {

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RocketRuleDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Without arguments, content is null and the TextView is left empty.
        val content: String? = arguments?.getString("content")
        viewBinding.roomTvRocketRules.text = content

        viewBinding.roomIvRocketRulesClose.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * The content is non-null here, but initView still handles a missing value.
         */
        fun newInstance(content: String): RocketRulesDialogFragment {
            val fragment = RocketRulesDialogFragment()
            val args = Bundle()
            // This key must match the one read in initView.
            args.putString("content", content)
            fragment.arguments = args
            return fragment
        }
    }
}
