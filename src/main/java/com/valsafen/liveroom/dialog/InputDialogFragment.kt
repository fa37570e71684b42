/*
 * Shows a bottom-anchored text entry dialog and sends the confirmed text out as a
 * TextStickerChangeEvent on the default EventBus. An optional starting text goes in through
 * Factory.newInstance as an argument. onCreate reads it into textContent, and setupViews copies it
 * into the input once the view exists. onViewCreated configures the window before wiring the
 * views. Focus is requested last, so the focus listener is already attached and raises the
 * keyboard.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.liveroom.binding.LiveTextInputBinding
import com.valsafen.common.utils.KeyboardUtils
import com.valsafen.liveroom.entity.event.TextStickerChangeEvent
import org.greenrobot.eventbus.EventBus
class InputDialogFragment : DialogFragment() {
    lateinit var binding: LiveTextInputBinding

    /**
     * Holds the argument text between onCreate and setupViews. It stays null when there are no
     * arguments or the key is absent.
     */
    private var textContent : String? = null

    companion object {
        @JvmField
        val FACTORY = Factory()
    }

    class Factory{
        fun newInstance(content : String?): InputDialogFragment {
            return InputDialogFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read back in onCreate.
                    putString("args_txt_content", content)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            textContent = getString("args_txt_content")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LiveTextInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWindow()
        setupViews()
    }

    fun configureWindow() {
        // The filter is installed before setupViews calls setText, so a starting text longer than
        // 20 characters is also cut to 20.
        binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        // The null-safe chain skips window setup when the fragment has no dialog.
        dialog?.window?.apply {
            // 设置背景、尺寸、位置
            setBackgroundDrawable(null)
            attributes.gravity = Gravity.BOTTOM
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Zero dim leaves the content behind the dialog undarkened.
            setDimAmount(0f)
        }
    }

    private fun setupViews() {

        // Null or blank starting text is not copied, so the field starts empty.
        if (!textContent.isNullOrBlank()) {
            binding.input.setText(textContent)
        }

        binding.confirm.setOnClickListener {
            KeyboardUtils.hideKeyboard(binding.input)
            val txt = binding.input.text.toString()
            // The keyboard is hidden before this check. A blank confirm therefore closes the
            // keyboard but keeps the dialog open and posts nothing.
            if (txt.isNullOrBlank()) return@setOnClickListener
            EventBus.getDefault().post(TextStickerChangeEvent(txt))
            dismissAllowingStateLoss()
        }

        // This listener must be attached before requestFocus below, or the initial focus change
        // would not show the keyboard.
        binding.input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                dialog?.window?.let {
                    it.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    )
                }
                KeyboardUtils.showKeyboard(binding.input)
            }
        }
        binding.input.requestFocus()
    }
}
