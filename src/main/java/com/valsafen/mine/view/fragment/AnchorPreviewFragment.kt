/*
 * Shows a captured photo from a URI and lets the user retake it or confirm it. newInstance stores
 * the URI and lens-facing value as fragment arguments, and the getters read them back. Both
 * buttons call the activity-scoped AnchorCameraViewModel, which is shared with the host activity.
 * onCreateView sets viewBinding before onViewCreated uses it to load the image and wire the
 * buttons.
 */
package com.valsafen.mine.view.fragment

import com.valsafen.base.view.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.viewmodel.AnchorCameraViewModel
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.FragmentAnchorPreviewBinding

@AndroidEntryPoint
class AnchorPreviewFragment : BaseFragment() {
    companion object {
        /**
         * The bundle keys must match the ones that getUri and getLensFacing read.
         */
        fun newInstance(uri: String, lensFacing: Int): AnchorPreviewFragment {
            val bundle = Bundle()
            bundle.putString("uri", uri)
            bundle.putInt("lensFacing", lensFacing)
            val fragment = AnchorPreviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel: AnchorCameraViewModel by activityViewModels()

    private lateinit var viewBinding: FragmentAnchorPreviewBinding

    /**
     * Returns -1 when there are no arguments or no lensFacing entry.
     */
    fun getLensFacing() = arguments?.getInt("lensFacing", -1) ?: -1

    fun getUri() = arguments?.getString("uri")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentAnchorPreviewBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClickListeners()
    }

    private fun initView() {
        // Loading is skipped when ContextUtils.isFragmentAlive reports false.
        if (!ContextUtils.isFragmentAlive(this)) return
        Glide.with(mActivity).load(getUri()).into(viewBinding.preview)
    }

    private fun bindClickListeners() {
        viewBinding.rephotograph.setSafeClickListener {
            viewModel.onBackPressedActivity()
        }
        viewBinding.confirm.setSafeClickListener {
            // If the URI is null, confirm does nothing.
            getUri()?.let {
                viewModel.compressPhoto(it, getLensFacing())
            }
        }
    }
}
