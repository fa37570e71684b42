/*
 * A bottom-sheet dialog that only supplies the general-settings layout binding to
 * BaseBottomDialogFragment and adds no behaviour of its own.
 */
package com.valsafen.liveroom.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.liveroom.binding.LiveDialogGeneralSettingsBinding
import com.valsafen.base.view.BaseBottomDialogFragment

class SettingDialogFragment : BaseBottomDialogFragment<LiveDialogGeneralSettingsBinding>() {
    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LiveDialogGeneralSettingsBinding {
        return LiveDialogGeneralSettingsBinding.inflate(inflater, container, false)
    }
}
