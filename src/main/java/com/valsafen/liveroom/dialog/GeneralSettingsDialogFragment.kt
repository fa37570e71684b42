/*
 * Inflates the general settings dialog layout. newInstance stores a Boolean argument under
 * "room_id", but nothing in this class reads it back.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.liveroom.binding.LiveDialogGeneralSettingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GeneralSettingsDialogFragment : Hilt_GeneralSettingsDialogFragment<LiveDialogGeneralSettingBinding>() {

    companion object {
        fun newInstance(roomId: Boolean): GeneralSettingsDialogFragment {
            val fragment = GeneralSettingsDialogFragment()
            val bundle = Bundle().apply {
                // The value is a Boolean, so any reader must call getBoolean with this same key.
                putBoolean("room_id", roomId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): LiveDialogGeneralSettingBinding {
        return LiveDialogGeneralSettingBinding.inflate(inflater, container, false)
    }
}
