/*
 * Base for BaseQuickAdapter lists whose item views come from a ViewBinding. onCreateDefViewHolder
 * inflates through the subclass's createBinding and stores the binding on the holder. Item clicks
 * and child clicks reach the parent's handling only when the view's debounce check allows them;
 * otherwise they are just logged.
 */
package view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.isDebounceAllowed
import logging.TagLogger
import com.chad.library.adapter.base.BaseQuickAdapter

//适配器基类，封装初始化view流程，以及双击事件处理
abstract class BaseBindingAdapter<T, VB : ViewBinding> : BaseQuickAdapter<T, VBViewHolder<VB>>(0) {
    /**
     * The tag is the simple name of BaseQuickAdapter itself, not of the subclass, so every
     * subclass logs under the same tag.
     */
    val logTag: String = BaseQuickAdapter::class.java.simpleName

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        // The holder keeps the binding in vb so subclasses can read their views from it.
        val binding = createBinding(inflater, parent)

        return VBViewHolder<VB>(binding.root).apply {
            vb = binding
        }
    }

    // 由子类提供具体的 ViewBinding
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    /*
      *双击过滤，防抖未通过时不响应点击
      */
    override fun setOnItemClick(view: View, position: Int) {
        // A rejected click goes no further, so any click listener the superclass would call does
        // not see it.
        if (view.isDebounceAllowed()) {
            super.setOnItemClick(view, position)
        } else {
            TagLogger.trace(logTag, "item#debounceClickEnable---->false")
        }
    }

    override fun setOnItemChildClick(view: View, position: Int) {
        if (view.isDebounceAllowed()) {
            super.setOnItemChildClick(view, position)
        } else {
            TagLogger.trace(logTag, "item#debounceClickEnable---->false")
        }
    }
}
