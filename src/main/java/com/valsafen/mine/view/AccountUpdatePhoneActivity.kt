/*
 * Collects a phone number and country code, asks PhoneVerifyCodeViewModel for an update-phone
 * verification code, and opens the verify-code screen once a code result arrives. onCreate injects
 * router arguments, then registers the click and text listeners and the LiveData observers. Errors
 * show as toasts, and the loading flag shows or hides a progress dialog. Returned activity results
 * either set the chosen country or pass the result back and close this screen.
 */
package com.valsafen.mine.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.utils.KeyboardUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.common.widget.TelephoneInputLayout
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.PhoneVerifyCodeViewModel
import com.valsafen.network.business.entity.CountryInfo
import com.valsafen.network.business.service.VERIFY_TYPE_UPDATE_PHONE
import mine.binding.AccountUpdatePhoneBinding
import com.alibaba.android.arouter.launcher.ARouter
import app.nav.MineRouter

@Route(path = "/mine/AccountUpdatePhone")
class AccountUpdatePhoneActivity : Hilt_AccountUpdatePhoneActivity<AccountUpdatePhoneBinding>() {
    private val viewModel: PhoneVerifyCodeViewModel by viewModels()

    override fun generateViewBinding(): AccountUpdatePhoneBinding {
        return AccountUpdatePhoneBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
        setupNextStepListeners()
        observeViewModelLiveData()
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_update_phone))
    }

    private fun setupNextStepListeners() = with(viewBinding) {
        nextStepText.setSafeClickListener {
            KeyboardUtils.hideKeyboard(this@AccountUpdatePhoneActivity)
            // The keyboard is hidden before the request, which uses the country code and number in
            // the input at click time.
            viewModel.getVerifyCode(VERIFY_TYPE_UPDATE_PHONE, telephoneInput.getCountryCode(), telephoneInput.getPhoneNumber())
        }
        telephoneInput.setOnTextChangedListener(object : TelephoneInputLayout.OnTextChangedListener {
            override fun onTextChanged(s: String) {
                // The button is enabled only while the text is non-blank, so input of only spaces,
                // such as "  ", disables it.
                nextStepText.isEnabled = !s.isNullOrBlank()
            }

        })
    }

    private fun observeViewModelLiveData() {
        viewModel.verifyCodeLiveData.observe(this) {
            // The number and country code are read again when the result arrives, so any edit made
            // after the request is what gets passed on.
            MineRouter.navigateToAccountVerifyCode(this, viewBinding.telephoneInput.getPhoneNumber(), viewBinding.telephoneInput.getCountryCode())
        }
        viewModel.errorLiveData.observe(this) { error ->
            showToast(this, error)
        }
        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) {
                showProgress()
            } else {
                dismissProgress()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancel, is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            100 -> {
                // A missing extra, or one that is not a CountryInfo, gives a null country, so
                // setCountryInfo receives null values.
                val country = data?.getSerializableExtra("country") as? CountryInfo
                viewBinding.telephoneInput.setCountryInfo(country?.sid, country?.pic)
            }

            516 -> {
                // Hands the same OK result and data to this activity's caller.
                setResult(resultCode, data)
                finish()
            }
        }
    }
}
