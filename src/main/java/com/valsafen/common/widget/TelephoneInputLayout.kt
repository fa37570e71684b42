/*
 * Phone number entry row: a country code label, a flag image and an editable number field, all
 * inflated from one binding during construction. The code and flag start from values saved in
 * preferences, and setCountryInfo replaces them after a country is picked. Each text edit goes to
 * one optional listener, and the getters read the current text straight from the views.
 */
package com.valsafen.common.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.PrefsHelper
import databinding.TelephoneInputBinding
import app.nav.LoginRouter
import java.util.Locale

/**
 * 输入手机号组件
 */
class TelephoneInputLayout : LinearLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Only one listener is held; a later call replaces it, and edits made before any is set are
     * not reported.
     */
    private var onTextChangedListener: OnTextChangedListener? = null
    private lateinit var viewBinding: TelephoneInputBinding


    private fun initView(context: Context) {
        // Both values are read before inflation and used only if both are non-blank; if either is
        // missing, the label and flag keep what the layout defines.
        val areaCode = PrefsHelper.default.getString("area_code")
        val nationalFlag = PrefsHelper.default.getString("national_flag")
        viewBinding = TelephoneInputBinding.inflate(LayoutInflater.from(context), this, true)
        // Direction comes from the default locale once, at construction, not from the view's
        // resolved layout direction.
        val layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
        if (layoutDirection == ViewCompat.LAYOUT_DIRECTION_LTR) {
            // 从左到右的语言（如英文）
            viewBinding.etPhone.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        } else {
            // 从右到左的语言（如阿拉伯语）
            viewBinding.etPhone.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
        if (!areaCode.isNullOrBlank() && !nationalFlag.isNullOrBlank()) {
            viewBinding.tvAreaCode.text = areaCode
            Glide.with(this).load(nationalFlag).into(viewBinding.ivFlag)
        }
        viewBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the whole current text on every change, not only the changed range.
                onTextChangedListener?.onTextChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
        viewBinding.tvAreaCode.setOnClickListener {
            // Precondition: the view must be created with a FragmentActivity context, or this cast
            // throws ClassCastException.
            LoginRouter.openSelectCountry(context as FragmentActivity)
        }
    }

    fun setCountryInfo(sid: Int?, pic: String?) {
        // A null sid shows as the text "null"; the text is set even when the flag load below is
        // skipped.
        viewBinding.tvAreaCode.text = sid.toString()
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(pic).into(viewBinding.ivFlag)
        }
    }

    /**
     * Returns whatever the label shows, whether it came from preferences, setCountryInfo or the
     * layout default.
     */
    fun getCountryCode(): String {
        return viewBinding.tvAreaCode.text.toString()
    }

    fun getPhoneNumber(): String {
        return viewBinding.etPhone.text.toString()
    }

    fun setTextHint(hint: String) {
        viewBinding.etPhone.hint = hint
    }

    fun setOnTextChangedListener(onTextChangedListener: OnTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener
    }

    interface OnTextChangedListener {
        fun onTextChanged(text: String)
    }
}
