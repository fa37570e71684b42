/*
 * Inflates a layout whose confirm button passes status 0 to updateAnchorAuthStatus on the
 * AnchorCertificationViewModel shared with the host activity. Unlike the other confirm buttons, it
 * does not finish the activity. onCreateView sets viewBinding before onViewCreated binds the
 * button.
 */
package com.valsafen.mine.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import mine.binding.FragmentAnchorAuthNotPassedBinding
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.viewmodel.AnchorCertificationViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AnchorAuthNotPassedFragment : Hilt_AnchorAuthNotPassedFragment() {
    companion object {
        fun newInstance() = AnchorAuthNotPassedFragment()
    }

    /**
     * Uses the activity's view model instance, so the status update is visible to the host
     * activity and other fragments that share it.
     */
    private val viewModel: AnchorCertificationViewModel by activityViewModels()
    lateinit var viewBinding: FragmentAnchorAuthNotPassedBinding

    private fun bindConfirmButton() {
        // The view model decides what status 0 leads to; this fragment only forwards the value.
        viewBinding.confirm.setSafeClickListener { viewModel.updateAnchorAuthStatus(0) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAnchorAuthNotPassedBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must happen after onCreateView, because viewBinding is lateinit and is set
        // there.
        bindConfirmButton()
    }
}
