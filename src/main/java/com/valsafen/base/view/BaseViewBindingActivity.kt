/*
 * Supplies the activity content from a view binding that subclasses create, and keeps that binding
 * in viewBinding.
 */
package com.valsafen.base.view

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<VB : ViewBinding>: BaseActivity() {

    lateinit var viewBinding: VB

    override fun getContent(): View {
        // Unchecked cast, so generateViewBinding must return a VB.
        viewBinding = generateViewBinding() as VB
        return viewBinding.root
    }

    abstract fun generateViewBinding(): ViewBinding

}
