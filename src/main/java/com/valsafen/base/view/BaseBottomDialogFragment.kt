/*
 * Bottom-anchored dialog base. The subclass supplies its view binding, and on each onStart, while
 * the host activity is alive, the window is made full width, transparent and pinned to the bottom,
 * with its height chosen by contentHeight. The host activity captured in onAttach is also used to
 * drive the activity-level progress dialog.
 */
package com.valsafen.base.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.valsafen.base.R

abstract class BaseBottomDialogFragment<VB : ViewBinding> : DialogFragment() {
    lateinit var mActivity: FragmentActivity
    lateinit var viewBinding: VB

    open fun noShowDim() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.base_BottomFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = inflateViewBinding(inflater, container)
        return viewBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when attached to a context that is not a FragmentActivity.
        mActivity = context as FragmentActivity
    }

    override fun onStart() {
        super.onStart()
        // Layout is reapplied on every onStart and skipped while the host is finishing or
        // destroyed.
        if (!mActivity.isFinishing && !mActivity.isDestroyed) {
            applyWindowLayout()
            // Window.insetsController exists only from API 30, so older devices keep the default
            // bar behaviour.
            if (Build.VERSION.SDK_INT >= 30) {
                dialog?.window?.insetsController?.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }


    /**
     * 修改布局设置
     */
    private fun applyWindowLayout() {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            // 0, the default, means WRAP_CONTENT; any other value is used as is, so 600 makes the
            // window 600 pixels tall.
            layoutParams.height = if (contentHeight() == 0) {
                WindowManager.LayoutParams.WRAP_CONTENT
            } else {
                contentHeight()
            }
            attributes = layoutParams
            // Dim is cleared only when noShowDim returns true; otherwise the dim amount is left
            // unchanged.
            if (noShowDim()) {
                setDimAmount(0.0f)
            }
        }
    }


    fun toggleProgress(show: Boolean) {
        // Delegates to the host only if it is a BaseActivity; with any other host the call does
        // nothing.
        if (show) {
            (mActivity as? BaseActivity)?.let {
                it.showProgress()
            }

        } else {
            (mActivity as? BaseActivity)?.let {
                it.dismissProgress()
            }
        }
    }

    /**
     * 交给子类去创建自己的 ViewBinding
     */
    abstract fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * 重写这个方法可以限制DialogFragment的最终尺寸
     */
    open fun contentHeight(): Int {
        return 0
    }
}
