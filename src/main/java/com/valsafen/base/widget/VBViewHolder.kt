package com.valsafen.base.widget

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.properties.Delegates

/**
 * Des : 扩展BaseViewHolder，持有 ViewBinding
 */
class VBViewHolder<VB : ViewBinding> constructor(view: View) : BaseViewHolder(view) {
    /**
     * Must be assigned before it is read, or reading it throws IllegalStateException.
     */
    var vb: VB by Delegates.notNull()

    /** Other names the adapters read vb under. */
    val vb2: VB get() = vb

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> getVB(): T = vb as T
}
