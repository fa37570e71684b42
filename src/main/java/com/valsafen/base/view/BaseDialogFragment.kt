/*
 * Centered dialog base whose window width defaults to seven ninths of the screen width and whose
 * height defaults to wrapping its content; contentWidth and contentHeight override these, with 0
 * meaning use the default. onStart applies this layout only after checking that the host captured
 * in onAttach is set and alive, and any exception raised there is caught.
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
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.valsafen.base.R
import com.valsafen.common.utils.ContextUtils

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    lateinit var mActivity: FragmentActivity
    lateinit var viewBinding: VB

    open fun contentWidth() = 0
    open fun contentHeight() = 0
    open fun noShowDim() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.base_DialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = inflateViewBinding(inflater, container) as VB
        return viewBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as FragmentActivity
    }

    override fun onStart() {
        try {
            super.onStart()
            // isInitialized guards against reaching onStart before onAttach has set mActivity; the
            // surrounding catch discards any exception from super.onStart or the layout step, and
            // no further layout is applied.
            if (this::mActivity.isInitialized && !mActivity.isFinishing && !mActivity.isDestroyed) {
                applyWindowLayout()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 交给子类去创建自己的 ViewBinding
     */
    abstract fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * 未指定宽度时，默认为屏幕宽度的7/9
     */
    private fun applyWindowLayout() {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = attributes
            layoutParams.gravity = Gravity.CENTER
            // Integer math multiplies first: a 1080-pixel screen gives 1080 * 7 / 9 = 840, and a
            // 1000-pixel screen gives 7000 / 9 = 777 after truncation.
            layoutParams.width = if (contentWidth() == 0) {
                val context = this@BaseDialogFragment.context
                // Without a context the width falls back to 295 passed through
                // ContextUtils.dpToPxScreen.
                if (context != null) {
                    ContextUtils.getScreenWidth(context) * 7 / 9
                } else {
                    ContextUtils.dpToPxScreen(295.0f).toInt()
                }
            } else {
                contentWidth()
            }
            layoutParams.height =
                if (contentHeight() == 0) WindowManager.LayoutParams.WRAP_CONTENT else contentHeight()
            attributes = layoutParams
            // Dim is removed only when noShowDim returns true.
            if (noShowDim()) {
                setDimAmount(0.0f)
            }
        }
    }
}
