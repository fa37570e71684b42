/*
 * Switch whose checked state can be set without reaching the listener, through a flag that a
 * wrapping listener checks.
 */
package com.valsafen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

class DLSwitchCompat : SwitchCompat {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    private var suppressCallback = false

    fun setCheckedWithNotify(checked: Boolean, notify: Boolean) {
        // The isChecked setter calls the listener synchronously, so the flag covers only this
        // assignment; resetting it afterwards lets later changes notify again.
        suppressCallback = !notify
        isChecked = checked
        suppressCallback = false
    }

    fun setDLOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        // Only a listener set through this method honors the flag; a plain
        // setOnCheckedChangeListener call replaces this wrapper.
        super.setOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (suppressCallback) return
                listener.onCheckedChanged(buttonView, isChecked)
            }
        })
    }
}
