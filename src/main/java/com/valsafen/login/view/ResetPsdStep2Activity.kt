/*
 * Second password-reset step: shows the number the SMS went to, collects the full SMS code, asks
 * LoginViewModel to check it, and then opens the next step with the phone and code. Phone and
 * country code are injected by ARouter in onCreate, before initData reads them. A 60-second
 * CountDownTimer keeps the resend button disabled while it runs; each successful resend restarts
 * it, and onDestroy cancels it. A successful result for request 103 closes this screen with
 * RESULT_OK.
 */
package com.valsafen.login.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.KeyboardUtils
import com.valsafen.common.widget.SMSCodeLayout
import com.valsafen.login.R
import com.valsafen.login.viewmodel.LoginViewModel
import com.valsafen.network.business.service.VERIFY_TYPE_FIND_PSD
import dagger.hilt.android.AndroidEntryPoint
import app.login.databinding.ResetPsdStep2Binding
import app.nav.LoginRouter
import com.alibaba.android.arouter.launcher.ARouter
import java.util.Locale

@Route(path = "/login/ResetPsdStep2Activity")
@AndroidEntryPoint
class ResetPsdStep2Activity : Hilt_ResetPsdStep2Activity<ResetPsdStep2Binding>() {
    private val viewModel by viewModels<LoginViewModel>()
    @Autowired(name = "phone")
    @JvmField
    var phone: String = ""
    @Autowired(name = "countryCode")
    @JvmField
    var countryCode: String = ""
    /**
     * Holds the last complete code. It is not cleared when digits are deleted, but the confirm
     * button is disabled again until the input is complete.
     */
    private var inputCode = ""
    private var countDownTimer: CountDownTimer? = null


    override fun generateViewBinding(): ResetPsdStep2Binding {
        return ResetPsdStep2Binding.inflate(layoutInflater)
    }

    private fun setupListeners() {
        viewBinding.loginEdtStep2Code.setOnInputTextListener(object : SMSCodeLayout.OnInputTextListener {
            override fun onInputText(text: CharSequence, isComplete: Boolean) {
                viewBinding.loginTvStep2Confirm.isEnabled = isComplete
                if (isComplete) {
                    inputCode = text.toString()
                }
            }
        })
        viewBinding.loginTvStep2Getsmscode.setOnClickListener {
            // Resends to the phone and country code received from the previous step, not to
            // anything typed on this screen.
            viewModel.getVerifyCode(VERIFY_TYPE_FIND_PSD, countryCode, phone)
        }
        viewBinding.loginTvStep2Confirm.setOnClickListener {
            viewModel.checkVerifyCode(VERIFY_TYPE_FIND_PSD, countryCode, phone, inputCode)
        }
    }

    private fun observeViewModel() {
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showProgress()
            } else {
                dismissProgress()
            }
        }
        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this, it)
        }
        viewModel.checkCodeLiveData.observe(this) {
            LoginRouter.openResetPsdStep3(0, this, phone, inputCode)
        }
        // A newly sent code disables resend, and start() restarts the existing timer from the full
        // 60 seconds.
        viewModel.verifyCodeLiveData.observe(this) {
            viewBinding.loginTvStep2Getsmscode.isEnabled = false
            countDownTimer?.start()
        }
    }

    private fun initData() {
        viewBinding.loginTvSmsSendTo.text = String.format(Locale.US, getString(R.string.login_smscode_has_send_to), phone)
        mHandler.postDelayed({ KeyboardUtils.showKeyboard(viewBinding.loginEdtStep2Code) }, 500)
        viewBinding.loginTvStep2Getsmscode.isEnabled = false
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, truncated: for example, 42500 ms remaining displays
                // 42.
                viewBinding.loginTvStep2Getsmscode.text = String.format(Locale.US, getString(R.string.login_next_get_sms_code), millisUntilFinished / 1000)
            }

            override fun onFinish() {
                viewBinding.loginTvStep2Getsmscode.text = getString(R.string.login_get_auth_code)
                viewBinding.loginTvStep2Getsmscode.isEnabled = true
            }
        }
        countDownTimer?.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            103 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ARouter.getInstance().inject(this))
        initData()
        setupListeners()
        observeViewModel()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so that onTick and onFinish do not touch the views of a destroyed
        // activity.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
