/*
 * Collects a country code and phone number for a password reset, asks LoginViewModel for a
 * verification code, and opens the next reset step once the code has been sent. Click and text
 * listeners feed the view model, and LiveData observers react to its verify, error and loading
 * results. Results from activities this screen opened arrive in onActivityResult, where request
 * 102 returning OK closes this screen with RESULT_OK as well.
 */
package com.valsafen.login.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.widget.TelephoneInputLayout
import com.valsafen.login.viewmodel.LoginViewModel
import com.valsafen.network.business.entity.CountryInfo
import com.valsafen.network.business.service.VERIFY_TYPE_FIND_PSD
import dagger.hilt.android.AndroidEntryPoint
import app.login.databinding.ResetPsdStep1Binding
import app.nav.LoginRouter

@Route(path = "/login/ResetPsdStep1Activity")
@AndroidEntryPoint
class ResetPsdStep1Activity : Hilt_ResetPsdStep1Activity<ResetPsdStep1Binding>() {
    /**
     * The view model is scoped to this activity by viewModels, so it survives configuration
     * changes. Its LiveData fields drive observeViewModel.
     */
    private val viewModel by viewModels<LoginViewModel>()

    override fun generateViewBinding(): ResetPsdStep1Binding {
        return ResetPsdStep1Binding.inflate(layoutInflater)
    }

    private fun setupListeners() {
        // Sends the country code and number the layout holds at the moment of the click. The
        // enabled state set below only blocks a blank number.
        viewBinding.loginTvResetPsdGetcode.setOnClickListener {
            viewModel.getVerifyCode(
                VERIFY_TYPE_FIND_PSD,
                viewBinding.loginPhonelayoutResetPsd.getCountryCode(),
                viewBinding.loginPhonelayoutResetPsd.getPhoneNumber()
            )
        }
        viewBinding.loginPhonelayoutResetPsd.setOnTextChangedListener(object : TelephoneInputLayout.OnTextChangedListener {
            override fun onTextChanged(s: String) {
                // A blank number keeps the get-code button disabled.
                viewBinding.loginTvResetPsdGetcode.isEnabled = !s.isNullOrBlank()
            }
        })
    }

    private fun observeViewModel() {
        // The country code and number are read again when the code arrives. Any edits made while
        // the request was pending are what the next step receives.
        viewModel.verifyCodeLiveData.observe(this) {
            LoginRouter.openResetPsdStep2(
                this,
                viewBinding.loginPhonelayoutResetPsd.getCountryCode(),
                viewBinding.loginPhonelayoutResetPsd.getPhoneNumber()
            )
        }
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
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            // returned from country selection
            100 -> {
                val country = data?.getSerializableExtra("country") as? CountryInfo
                viewBinding.loginPhonelayoutResetPsd.setCountryInfo(
                    country?.sid,
                    country?.pic
                )
            }
            102 -> {
                // Passes success on to the caller that started this screen, then closes it.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupListeners()
        observeViewModel()
    }
}
