/*
 * Dialog whose back, more, cancel and confirm buttons each just close it, allowing state loss, and
 * which shows every message from its view model as a toast on the host activity. All setup runs
 * once in onCreate: EventBus registration, reading the club id, wiring clicks, then observing.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.common.utils.setDebouncedClickListener
import com.valsafen.liveroom.viewmodel.FansClubViewModel
import databinding.FansClubEditBinding
import extensions.showToast
import org.greenrobot.eventbus.EventBus

class FansClubEditDialogFragment : BaseDialogFragment<FansClubEditBinding>() {
    /**
     * viewModels() scopes the model to this fragment, so it lives as long as the fragment does.
     */
    private val viewModel: FansClubViewModel by viewModels()
    /**
     * Stays 0 when there are no arguments or no "clubId" key, since getInt falls back to 0.
     */
    private var clubId = 0

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FansClubEditBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this);
        arguments?.let {
            clubId = it.getInt("clubId",)
        }
        setupClickListeners()
        observeViewModel()
    }

    private fun setupClickListeners() {
        viewBinding.fansClubImgBack.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding.fansClubImgMore.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding.fansClubTvCancel.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding.fansClubTvConfirm.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun observeViewModel() {
        // With this fragment as lifecycle owner, messages arrive only while it is at least
        // started, and the observer is dropped when it is destroyed.
        viewModel.message.observe(this) { message ->
            hostActivity.showToast(message)
        }
    }

    companion object
}
