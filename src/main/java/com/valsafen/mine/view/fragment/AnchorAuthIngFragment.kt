/*
 * Inflates a layout and makes its confirm button call finishActivity on the
 * AnchorCertificationViewModel shared with the host activity. onCreateView must assign viewBinding
 * before onViewCreated attaches the listener.
 */
package com.valsafen.mine.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import mine.binding.FragmentAnchorAuthIngBinding
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.viewmodel.AnchorCertificationViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AnchorAuthIngFragment : Hilt_AnchorAuthIngFragment() {
    companion object {
        fun newInstance() = AnchorAuthIngFragment()
    }

    /**
     * Scoped to the host activity, so this fragment works on the same view model instance as the
     * activity and any sibling fragments.
     */
    private val viewModel: AnchorCertificationViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading this lateinit property before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentAnchorAuthIngBinding

    private fun bindConfirmButton() {
        viewBinding.confirm.setSafeClickListener { viewModel.finishActivity() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAnchorAuthIngBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set viewBinding, which the click binding needs.
        bindConfirmButton()
    }
}
