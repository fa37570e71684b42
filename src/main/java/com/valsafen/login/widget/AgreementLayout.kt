/*
 * Builds a centred horizontal row with agreement text and two underlined labels, one for the user
 * protocol and one for the privacy policy. Tapping a label opens its URL through
 * GameRouter.openWebView. The URLs come from setProtocolUrls, and until it is called a tap does
 * nothing. Every constructor runs initLayout, so the views and click handlers are always set up.
 */
package com.valsafen.login.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.login.databinding.AgreementBinding
import app.nav.GameRouter

class AgreementLayout : LinearLayout {

    private lateinit var viewBinding: AgreementBinding

    private var userProtocolUrl: String? = null
    private var privacyPolicy: String? = null

    constructor(context: Context?) : super(context) {
        initLayout(context)
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout(context)
    }

    fun initLayout(context: Context?) {
        orientation = HORIZONTAL
        setHorizontalGravity(Gravity.CENTER)
        // Passing this as the parent attaches the inflated views as children of this layout.
        viewBinding = AgreementBinding.inflate(LayoutInflater.from(context), this)
        // Assigning the flags replaces all of the paint's existing flags with the underline flag
        // alone.
        viewBinding.userProtocolLabel.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        viewBinding.privacyPolicyLabel.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        viewBinding.privacyPolicyLabel.setOnClickListener(this::onPrivacyPolicyClick)
        viewBinding.userProtocolLabel.setOnClickListener(this::onUserProtocolClick)
    }

    fun setProtocolUrls(userProtocolUrl: String?, privacyPolicy: String?) {
        this.userProtocolUrl = userProtocolUrl
        this.privacyPolicy = privacyPolicy
    }

    /**
     * Null or blank content leaves the label's existing text in place.
     */
    fun setUserAgreeText(content: String?){
        if (!content.isNullOrBlank()) {
            viewBinding.useAgreeLabel.text = content
        }
    }

    private fun onPrivacyPolicyClick(v: View) {
        // If no privacy policy URL has been set, the tap is ignored.
        val pp = privacyPolicy ?: return
        GameRouter.openWebView(pp)
    }

    private fun onUserProtocolClick(v: View) {
        val up = userProtocolUrl ?: return
        GameRouter.openWebView(up)
    }
}
