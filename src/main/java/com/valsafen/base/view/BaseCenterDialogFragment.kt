/*
 * Centered dialog base that sizes its window from contentWidth and contentHeight, both
 * WRAP_CONTENT by default, and keeps the background dim unless shouldShowDim returns false. The
 * window layout is reapplied on every onStart while the host activity captured in onAttach is
 * alive.
 */
package com.valsafen.base.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.valsafen.base.R

abstract class BaseCenterDialogFragment<VB : ViewBinding> : DialogFragment() {
    lateinit var viewBinding: VB
    lateinit var mActivity: FragmentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.base_CenterFragmentStyle)
    }

    /**
     * Both values go straight into the window layout params, so return pixels or a LayoutParams
     * constant such as MATCH_PARENT.
     */
    open fun contentWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun contentHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun shouldShowDim() = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = inflateViewBinding(inflater, container)
        return viewBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException for a host that is not a FragmentActivity.
        mActivity = context as FragmentActivity
    }

    override fun onStart() {
        super.onStart()
        // Skips the layout step while the host is finishing or destroyed.
        if (!mActivity.isFinishing && !mActivity.isDestroyed) {
            applyWindowLayout()
        }
    }


    private fun applyWindowLayout() {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = contentWidth()
            layoutParams.height = contentHeight()
            attributes = layoutParams

            // The sense is inverted from noShowDim in the other dialog bases: here returning false
            // removes the dim.
            if (!shouldShowDim()) {
                setDimAmount(0.0f)
            }

        }
    }

    /**
     * Does nothing unless the host is a BaseActivity.
     */
    fun toggleProgress(show: Boolean) {
        if (show) {
            (mActivity as? BaseActivity)?.showProgress()
        } else {
            (mActivity as? BaseActivity)?.dismissProgress()
        }
    }

    /**
     * 交给子类去创建自己的 ViewBinding
     */
    abstract fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
}
