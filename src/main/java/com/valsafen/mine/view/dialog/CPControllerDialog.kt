/*
 * Dialog built on BaseDialogFragment that takes a prop id from its fragment arguments in onCreate
 * and inflates its content from CpControllerDialogBinding.
 */
package com.valsafen.mine.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import mine.binding.CpControllerDialogBinding
import com.valsafen.base.view.BaseDialogFragment

class CPControllerDialog : BaseDialogFragment<CpControllerDialogBinding>(){
    private var propId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (null != bundle) {
            // A missing key yields 0 from getInt, so propId stays null only when no arguments were
            // set.
            propId = bundle.getInt("propId")
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): CpControllerDialogBinding {
        return CpControllerDialogBinding.inflate(inflater, container,false)
    }

    companion object {

    }
}
