/*
 * Custom title bar that inflates its own layout into this RelativeLayout and offers setters for a
 * back button, a title, right-side text and two right icons. The init block builds the binding
 * during construction, so every setter can be called once the view exists. Each setter installs a
 * click listener that forwards to a private companion helper. That helper calls the caller's
 * listener only when it is non-null, and only the back button has a default action.
 */
package com.valsafen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.base.binding.TitlebarBinding
import com.yalantis.ucrop.util.DensityUtil

class MCTitlebar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in initView, which the init block runs while the view is being constructed.
     */
    private lateinit var viewBinding: TitlebarBinding
    fun hideRightIcon() {
        viewBinding.baseIvRight1.isVisible = false
    }
    fun hideSecondIcon() {
        viewBinding.baseIvRight2.isVisible = false
    }
    private fun initView(context: Context) {
        // attachToRoot is true, so the inflated layout is added as a child of this title bar.
        viewBinding = TitlebarBinding.inflate(LayoutInflater.from(context), this, true)
        // Default back action; setLeftAction later replaces this listener on the same view.
        viewBinding.baseIvBack.setOnClickListener {
            onBackClick(context, it)
        }
        (viewBinding.containerLayout.layoutParams as MarginLayoutParams).also {
            // Pushes the bar's content down by the status bar height. Reassigning layoutParams
            // makes the view apply the changed margin.
            it.topMargin = DensityUtil.getStatusBarHeight(context)
            viewBinding.containerLayout.layoutParams = it
        }
    }
    fun setLeftAction(listener: OnClickListener?) {
        // Replaces the default back handling, so with a null listener the back button does nothing
        // on click.
        viewBinding.baseIvBack.setOnClickListener {
            dispatchLeftClick(listener, it)
        }
    }
    fun setRightAction(listener: OnClickListener?) {
        viewBinding.baseIvRight1.setOnClickListener {
            dispatchRightIconClick(listener, it)
        }
    }
    fun setRightIcon(@DrawableRes res: Int) {
        viewBinding.baseIvRight1.setImageResource(res)
    }

    fun setRightIconAction(res: Int, listener: OnClickListener?) {
        viewBinding.baseIvRight1.setImageResource(res)
        // Unlike setRightIcon, this also installs a click listener, replacing any listener set
        // through setRightAction on the same view.
        viewBinding.baseIvRight1.setOnClickListener {
            dispatchRightClick(listener, it)
        }
    }

    fun setSecondIcon(res: Int, listener: OnClickListener?){
        viewBinding.baseIvRight2.setImageResource(res)
        viewBinding.baseIvRight2.setOnClickListener {
            dispatchSecondIconClick(listener, it)
        }
    }

    fun setRightText(text:String?,listener: OnClickListener?){
        // Null or empty text hides the text view, but a click listener is still installed.
        viewBinding.baseTvRight.isVisible = !text.isNullOrEmpty()
        viewBinding.baseTvRight.text = text ?: ""
        viewBinding.baseTvRight.setOnClickListener {
            dispatchRightTextClick(listener,it)
        }
    }

    fun setTitle(title: String?, listener: OnClickListener? = null) {
        viewBinding.baseTvTitle.text = title ?: ""
        // A listener is set even when none is passed, so the title takes clicks that do nothing.
        viewBinding.baseTvTitle.setOnClickListener {
            dispatchTitleClick(listener, it)
        }
    }

    companion object {
        private fun onBackClick(context: Context, view: View) {
            // Goes back only when the view's context is itself a FragmentActivity. Any other
            // context, such as a wrapper around an activity, makes the click a no-op.
            if (context is FragmentActivity) {
                context.onBackPressed()
            }
        }
        private fun dispatchLeftClick(listener: OnClickListener?, view: View) {
            listener?.onClick(view)
        }

        private fun dispatchRightClick(listener: OnClickListener?, view: View) {
            listener?.onClick(view)
        }
        private fun dispatchRightIconClick(listener: OnClickListener?, view: View) {
            listener?.onClick(view)
        }

        private fun dispatchSecondIconClick(listener: OnClickListener?, view: View) {
            listener?.onClick(view)
        }
        private fun dispatchRightTextClick(listener: OnClickListener?, view: View) {
            listener?.onClick(view)
        }
        private fun dispatchTitleClick(listener: OnClickListener?, view: View) {
            listener?.onClick(view)
        }
    }

    init {
        initView(context)
    }
}
