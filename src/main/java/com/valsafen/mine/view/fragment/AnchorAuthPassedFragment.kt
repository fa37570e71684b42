/*
 * Inflates the layout and makes its confirmText view, not a button named confirm, call
 * finishActivity on the AnchorCertificationViewModel shared with the host activity. onCreateView
 * assigns viewBinding before onViewCreated attaches the listener.
 */
package com.valsafen.mine.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import mine.binding.AnchorAuthPassedBinding
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.viewmodel.AnchorCertificationViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AnchorAuthPassedFragment : Hilt_AnchorAuthPassedFragment() {
    companion object {
        fun newInstance() = AnchorAuthPassedFragment()
    }

    /**
     * The view model is shared with the host activity, so finishActivity acts on the activity's
     * own instance.
     */
    private val viewModel: AnchorCertificationViewModel by activityViewModels()

    /**
     * Set in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var viewBinding: AnchorAuthPassedBinding

    private fun bindConfirmButton() {
        viewBinding.confirmText.setSafeClickListener { viewModel.finishActivity() }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = AnchorAuthPassedBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindConfirmButton()
    }
}
