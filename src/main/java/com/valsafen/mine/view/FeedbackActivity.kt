/*
 * Collects feedback text and an optional phone number with country code, and sends them through
 * FeedbackViewModel.feedback. The submit button is enabled only while the content field has text,
 * and a click reads all three values at that moment. Any feedbackLiveData emission counts as
 * success: the screen hides the keyboard, shows a toast and closes. Errors are shown as toasts,
 * and the loading flag shows or hides the progress dialog. A country chosen on another screen
 * comes back through onActivityResult and updates the phone field's country display.
 */
package com.valsafen.mine.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.KeyboardUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.FeedbackViewModel
import com.valsafen.network.business.entity.CountryInfo
import com.valsafen.network.business.entity.login.Country
import dagger.hilt.android.AndroidEntryPoint
import app.mine.binding.FeedbackBinding

@AndroidEntryPoint
@Route(path = "/mine/FeedbackActivity")
class FeedbackActivity : Hilt_FeedbackActivity<FeedbackBinding>() {

    private val viewModel by viewModels<FeedbackViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
        bindSubmitButton()
        observeLiveData()
    }

    override fun generateViewBinding(): FeedbackBinding {
        return FeedbackBinding.inflate(layoutInflater)
    }

    private fun initView() {
        titleBar.setTitle(resources.getString(R.string.mine_setting_question))
        viewBinding.feedbackPhoneLayout.setTextHint(getString(R.string.mine_enter_phone_number))

        viewBinding.feedbackContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any text counts, spaces included; deleting the last character disables the
                // button again.
                viewBinding.submitButton.isEnabled = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun bindSubmitButton() {
        viewBinding.submitButton.setSafeClickListener {
            // Content, country code and phone number are read at click time, so edits made just
            // before the tap are included.
            viewModel.feedback(
                viewBinding.feedbackContent.text.toString(),
                viewBinding.feedbackPhoneLayout.getCountryCode(),
                viewBinding.feedbackPhoneLayout.getPhoneNumber()
            )
        }
    }

    private fun observeLiveData() {
        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this, it)
        }
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showProgress()
            } else {
                dismissProgress()
            }
        }

        // The emitted value is ignored; the keyboard is hidden before finish so it does not stay
        // over the previous screen.
        viewModel.feedbackLiveData.observe(this) {
            KeyboardUtils.hideKeyboard(this)
            ContextUtils.showToast(this, getString(R.string.mine_feedback_success))
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the country selection
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // The as? cast gives null when the extra is missing or has another type, so
            // setCountryInfo then receives nulls. Assigning a CountryInfo to a Country? means
            // CountryInfo is a Country subtype.
            val country: Country? = data?.getSerializableExtra("country") as? CountryInfo
            viewBinding.feedbackPhoneLayout.setCountryInfo(
                country?.sid,
                country?.pic
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Hides the keyboard before the default back handling closes the screen.
        KeyboardUtils.hideKeyboard(this)
        super.onBackPressed()
    }
}
