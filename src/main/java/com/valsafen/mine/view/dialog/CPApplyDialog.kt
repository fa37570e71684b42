/*
 * Dialog injected through Hilt that copies a name and a prop id out of its fragment arguments in
 * onCreate and inflates its content from CpApplyBinding.
 */
package com.valsafen.mine.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import mine.binding.CpApplyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CPApplyDialog : Hilt_CPApplyDialog<CpApplyBinding>() {
    private var propId: Int? = null
    private var name = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (null != bundle) {
            name = bundle.getString("name") ?: ""
            // getInt returns 0 when the key is absent, so propId becomes non-null whenever any
            // arguments bundle exists.
            propId = bundle.getInt("propId")
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): CpApplyBinding {
        return CpApplyBinding.inflate(inflater, container, false)
    }

    companion object {

    }
}
