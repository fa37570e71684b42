package view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.isDebounceAllowed
import logging.TagLogger
import adapters.j_2

//适配器基类，封装初始化view流程，以及双击事件处理
abstract class BaseBindingAdapter : j_2(0) {
    /**
     * Uses the base class name, so every subclass logs under the same tag.
     */
    val logTag: String = j_2::class.java.simpleName

    override fun h0(parent: ViewGroup, position: Int): VBViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // The holder keeps the binding through setVb so subclasses can read their views from it.
        val binding = createBinding(inflater, parent)

        return VBViewHolder<ViewBinding>(binding.root).apply {
            setVb(binding)
        }
    }

    // 由子类提供具体的 ViewBinding
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding

    /*
      *双击过滤，防抖未通过时不响应点击
      */
    override fun B0(view: View, position: Int) {
        // A click that fails the debounce check is dropped and only traced. The base handler never
        // sees it.
        if (isDebounceAllowed(view)) {
            super.B0(view, position)
        } else {
            TagLogger.trace(logTag, "item#debounceClickEnable---->false")
        }
    }

    override fun z0(view: View, position: Int) {
        // Same debounce gate as the click above. A rejected event is only traced.
        if (isDebounceAllowed(view)) {
            super.z0(view, position)
        } else {
            TagLogger.trace(logTag, "item#debounceClickEnable---->false")
        }
    }
}
