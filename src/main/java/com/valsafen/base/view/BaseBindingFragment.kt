/*
 * Fragment base that holds a subclass-created view binding only while the view exists: the binding
 * is created in onCreateView and cleared in onDestroyView.
 */
package com.valsafen.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment() {

    private var _viewBinding: VB? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, so any
     * access from code that outlives the view fails at once.
     */
    val viewBinding
        get() = _viewBinding
            ?: throw IllegalStateException("ViewBinding is only valid between onCreateView and onDestroyView")

    /**
     * 创建View绑定
     */
    abstract fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _viewBinding = inflateViewBinding(inflater, container)
        return _viewBinding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

}
