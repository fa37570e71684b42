/*
 * Shows a read-only dialog for a prop that has not been bought, displaying its name, cover image
 * and description, with a close button. The values are read from the arguments in `onCreate` and
 * applied to the views in `initView`.
 */
package com.valsafen.mine.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.PropNotBuyDialogBinding

@AndroidEntryPoint
class PropNotBuyDialog : Hilt_PropNotBuyDialog<PropNotBuyDialogBinding>() {

    /**
     * Text fields fall back to an empty string when an argument is missing, so the text views
     * never receive null. `cover` stays null instead, and the image load is skipped.
     */
    var name : String = ""
    var cover : String? = null
    var desc : String = ""

    companion object {
        /**
         * Values travel in the arguments bundle so they survive recreation of the fragment.
         */
        fun newInstance(name: String, cover: String, desc: String):PropNotBuyDialog{
            return PropNotBuyDialog().apply {
                arguments = Bundle().apply {
                    putString("name", name)
                    putString("cover", cover)
                    putString("desc", desc)
                }
            }
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): PropNotBuyDialogBinding {
        return PropNotBuyDialogBinding.inflate(inflater,container,false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            name = it.getString("name") ?: ""
            cover = it.getString("cover")
            desc = it.getString("desc") ?: ""
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClose()
    }

    private fun bindClose() {
        viewBinding.closeIcon.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }
    private fun initView() {
        cover?.let {
            // Glide is only started while the fragment is attached, not being removed and still
            // alive.
            if (!isViewGone() && ContextUtils.isFragmentAlive(this)) Glide.with(mActivity).load(it).placeholder(R.drawable.mine_icon_album_placeholder).into(viewBinding.coverIcon)
        }
        viewBinding.titleText.text = name
        viewBinding.remarkText.text = desc
    }
    private fun isViewGone(): Boolean {
        // True when the fragment is not added, is being removed or is detached.
        return !isAdded || isRemoving || isDetached
    }
}
