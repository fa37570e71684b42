/*
 * Dialog built on the play-list deletion layout with cancel and confirm buttons; cancel simply
 * dismisses it.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.DelPlayListDialogBinding
import com.valsafen.base.view.BaseDialogFragment

class DelMusicListDialogFragment : BaseDialogFragment<DelPlayListDialogBinding>() {

    companion object {

    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): DelPlayListDialogBinding {
        return DelPlayListDialogBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // dismissAllowingStateLoss lets cancel close the dialog even after the host has saved its
        // state.
        viewBinding.roomTvDialogCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Confirm has no handler and always throws
        viewBinding.roomTvDialogConfirm.setOnClickListener {
            throw NullPointerException()
        }
    }
}
