/*
 * Shows a dialog whose contact text is underlined and, when tapped, opens a WhatsApp chat with the
 * customer service number from the app config. The base class inflates the layout through
 * inflateViewBinding, and onViewCreated then calls initView to set up the text and its click
 * listener. Tapping the text calls openWhatsApp, which always closes the dialog afterwards, even
 * if no chat could be opened.
 */
package com.valsafen.pay.dialog

import databinding.RechargeErrorBinding
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.user.AppConfigManager
import com.valsafen.pay.R

/**
 * 充值失败弹框
 */
class RechargeErrorDialog: Hilt_RechargeErrorDialog<RechargeErrorBinding>() {

    private fun initView() {
        val info = SpannableString(getString(R.string.pay_contact_custom_service))
        // The span runs from 0 to the full length, so the whole string is underlined.
        info.setSpan(UnderlineSpan(), 0, info.length, 0)
        viewBinding.tvContact.text = info
        viewBinding.tvContact.setOnClickListener{
            openWhatsApp(it)
        }
    }

    /**
     * 打开WhatsApp
     */
    private fun openWhatsApp(view: View) {
        // If the config or its customerPhone is null, nothing is launched, but the dialog is still
        // dismissed below.
        AppConfigManager.getAppConfig()?.customerPhone?.let {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("https://api.whatsapp.com/send?phone=$it")
                // If no app can handle the link, startActivity throws; the catch drops that, so
                // the tap just closes the dialog.
                startActivity(intent)
            } catch (e: java.lang.Exception) {
            }
        }
        // Runs on every tap; the state-loss variant does not throw if the host has already saved
        // its state.
        dismissAllowingStateLoss()
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RechargeErrorBinding {
        // Inflated without the container, so the layout is not attached here.
        return RechargeErrorBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Hilt_RechargeErrorDialog>.onViewCreated(view, savedInstanceState)
        initView()
    }
}
