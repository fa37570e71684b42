/*
 * Shows a progress dialog with no title that is set non-cancelable. Its window is transparent,
 * centered, sized to its content and not dimmed. The style is set in onCreate, the view and cancel
 * flags in onCreateView, and the window styling in onStart, when the dialog window exists.
 */
package com.valsafen.common.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.valsafen.common.R
import databinding.MCProgressDialogBinding

class MCProgressDialog : DialogFragment() {
    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var viewBinding: MCProgressDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.common_DialogFragmentStyle)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = MCProgressDialogBinding.inflate(inflater, container, false)
        // The ?. calls are skipped when no dialog exists.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        return viewBinding.root
    }

    private fun applyWindowStyle() {
        // Returns without styling when there is no dialog or window.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = window.attributes.apply {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // A dim amount of 0 leaves the content behind the dialog at full brightness.
        window.setDimAmount(0f)
    }

    override fun onStart() {
        super.onStart()
        // A BadTokenException while styling is printed and does not propagate out of onStart.
        try {
            applyWindowStyle()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

}
