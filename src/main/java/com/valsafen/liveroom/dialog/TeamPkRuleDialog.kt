/*
 * Shows a block of rule text passed to newInstance and closes when the confirm button is pressed.
 * newInstance stores the text in arguments, onCreate reads it back, and initView puts it into the
 * text view.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.LiveTeamPkRuleBinding
import com.valsafen.base.view.BaseDialogFragment

class TeamPkRuleDialog : BaseDialogFragment<LiveTeamPkRuleBinding>() {
    /**
     * Null when arguments are missing, which leaves the rules view empty.
     */
    private var rules: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            rules = it.getString(ARGS_RULE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.ruleConfirm.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Set from the stored field each time the view is created, so the text returns if the view
        // is rebuilt while the fragment lives.
        viewBinding.rules.text = rules
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LiveTeamPkRuleBinding.inflate(inflater, container, false)

    companion object {
        private const val ARGS_RULE = "ARGS_RULE"

        fun newInstance(rules: String): TeamPkRuleDialog {
            return TeamPkRuleDialog().apply {
                val args = Bundle()
                args.putString(ARGS_RULE, rules)
                arguments = args
            }
        }
    }
}
