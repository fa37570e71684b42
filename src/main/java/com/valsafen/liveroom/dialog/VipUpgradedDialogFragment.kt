/*
 * Shows a dialog announcing a VIP upgrade, with a title built from the level passed to
 * newInstance. The reload-now button runs the onConfirm callback and then closes the dialog, while
 * the later button only closes it. The callback lives only in this instance, not in the arguments
 * Bundle, so the caller must set it through setOnConfirm or the field before the user taps.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.VipUpgradedBinding
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.liveroom.R

class VipUpgradedDialogFragment : BaseDialogFragment<VipUpgradedBinding>() {
    @JvmField
    var onConfirm: (() -> Unit)? = null

    companion object {
        private const val ARG_VIP_LEVEL = "arg_vip_level"

        fun newInstance(vipLevel: Int): VipUpgradedDialogFragment {
            return VipUpgradedDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_VIP_LEVEL, vipLevel)
                }
            }
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VipUpgradedBinding {
        return VipUpgradedBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments Bundle or missing key both give level 0.
        val vipLevel = arguments?.getInt(ARG_VIP_LEVEL, 0) ?: 0
        // The level is passed as an Int format argument to the title string resource.
        viewBinding.liveTvVipUpgradeTitle.text = getString(R.string.live_vip_upgrade_title, vipLevel)
        viewBinding.liveTvVipOkLater.setOnClickListener { onCloseClick(it) }
        viewBinding.liveTvVipReloadNow.setOnClickListener { onConfirmClick(it) }
    }

    fun setOnConfirm(callback: (() -> Unit)) {
        onConfirm = callback
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before the dismiss; if it is null, the dialog simply closes.
        onConfirm?.invoke()
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }
}
