/*
 * Shows the red-packet rules as one scrollable text built from eight string resources. Two of
 * those lines are filled from the diamond amount and the minute count passed in arguments.
 * newInstance stores both values, and onViewCreated reads them back, using "0" for either one that
 * is absent.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsafen.liveroom.R
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.RedPacketRuleDialogBinding

@AndroidEntryPoint
class RedPacketRuleDialogFragment : Hilt_RedPacketRuleDialogFragment<RedPacketRuleDialogBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // A missing key falls back to "0". If arguments is null, nothing is set and the text
            // stays as the layout defines it.
            val diamond = getString("diamond") ?: "0"
            val minute = getString("minute") ?: "0"

            val line1 = getString(R.string.live_red_packet_rule_1, diamond)
            val line2 = getString(R.string.live_red_packet_rule_2)
            val line3 = getString(R.string.live_red_packet_rule_3)
            val line4 = getString(R.string.live_red_packet_rule_4)
            // The minute value fills both placeholders of rule 5.
            val line5 = getString(R.string.live_red_packet_rule_5, minute, minute)
            val line6 = getString(R.string.live_red_packet_rule_6)
            val line7 = getString(R.string.live_red_packet_rule_7)
            val line8 = getString(R.string.live_red_packet_rule_8)
            // The rules are joined with newlines in fixed order, from 1 to 8.
            viewBinding.ruleInfo.text =
                line1 + "\n" + line2 + "\n" + line3 + "\n" + line4 + "\n" + line5 + "\n" + line6 + "\n" + line7 + "\n" + line8
            // Lets the TextView scroll its own text when the rules are taller than the view.
            viewBinding.ruleInfo.movementMethod = ScrollingMovementMethod()

        }

    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = RedPacketRuleDialogBinding.inflate(inflater, container, false)

    companion object {
        // These keys must match the ones read in onViewCreated.
        fun newInstance(diamond: String, minute: String): RedPacketRuleDialogFragment {
            val fragment = RedPacketRuleDialogFragment()
            val args = Bundle().apply {
                putString("diamond", diamond)
                putString("minute", minute)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
