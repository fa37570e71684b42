/*
 * Lets the user enter a phone number with a country code and an SMS code, then either binds the
 * phone through AccountViewModel or, when opened with type 512, passes the three values to the
 * set-password screen. Requesting a code goes through PhoneVerifyCodeViewModel, and each success
 * disables the code button and starts a 60-second countdown that re-enables it. The confirm button
 * is enabled only while phone, country code and SMS code are all non-blank. Results go back to the
 * caller through setResult: phone and nation code after a bind, or the set-password screen's
 * result passed through unchanged.
 */
package com.valsafen.mine.view

import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.R as BaseR
import com.valsafen.common.utils.KeyboardUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.common.utils.showToastRes
import com.valsafen.common.widget.TelephoneInputLayout
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.AccountViewModel
import com.valsafen.mine.viewmodel.PhoneVerifyCodeViewModel
import com.valsafen.network.business.entity.CountryInfo
import com.valsafen.network.business.service.VERIFY_TYPE_BIND_PHONE
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.AccountBindingPhoneBinding
import app.nav.MineRouter
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
@Route(path = "/mine/AccountBindingPhone")
class AccountBindingPhoneActivity :
    Hilt_AccountBindingPhoneActivity<AccountBindingPhoneBinding>() {

    /**
     * Filled by ARouter.inject in onCreate from the route's extras and stays -1 when absent. Only
     * the value 512 changes what confirm does.
     */
    @Autowired
    @JvmField
    var type: Int = -1

    private val phoneVerifyCodeViewModel: PhoneVerifyCodeViewModel by viewModels()
    private val accountViewModel: AccountViewModel by viewModels()

    /**
     * Built once in initView, started by each verify-code success, then cancelled and cleared in
     * onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun generateViewBinding(): AccountBindingPhoneBinding {
        return AccountBindingPhoneBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any listener exists, so type is already set when confirm reads it.
        ARouter.getInstance().inject(this)

        initView()
        setupListeners()
        observeViewModels()
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_binding_phone))

        viewBinding.smsCode.transformationMethod = HideReturnsTransformationMethod.getInstance()

        // Counts 60000 ms in 1000 ms ticks. Integer division truncates, so 59400 ms remaining
        // shows "59S".
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewBinding.authCodeText.text = "${millisUntilFinished / 1000}S"
            }

            override fun onFinish() {
                viewBinding.authCodeText.text = getString(R.string.mine_get_auth_code)
                viewBinding.authCodeText.setTextColor(
                    androidx.core.content.ContextCompat.getColor(this@AccountBindingPhoneActivity, BaseR.color.blue_c1)
                )
                // Undoes the disabling done when a verify code was sent, so a new code can be
                // requested.
                viewBinding.authCodeLayout.isEnabled = true
            }
        }
    }

    private fun setupListeners() {
        viewBinding.telephoneInput.setOnTextChangedListener(object : TelephoneInputLayout.OnTextChangedListener {
            override fun onTextChanged(text: String) {
                refreshConfirmEnabled()
            }
        })

        viewBinding.smsCode.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshConfirmEnabled()
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })

        viewBinding.authCodeLayout.setSafeClickListener {
            val phone = viewBinding.telephoneInput.getPhoneNumber()
            val code = viewBinding.telephoneInput.getCountryCode()
            // A blank phone or country code skips the request without any message to the user.
            if (phone.isBlank() || code.isBlank()) {
                return@setSafeClickListener
            }
            phoneVerifyCodeViewModel.getVerifyCode(VERIFY_TYPE_BIND_PHONE, code, phone)
        }

        viewBinding.confirmText.setSafeClickListener {
            KeyboardUtils.hideKeyboard(this)
            val phone = viewBinding.telephoneInput.getPhoneNumber()
            val code = viewBinding.telephoneInput.getCountryCode()
            val smsCode = viewBinding.smsCode.text.toString()

            // For type 512 the phone is not bound here. The set-password screen is opened with
            // request code 513, and its result comes back through onActivityResult.
            if (type == 512) {
                MineRouter.navigateToAccountSetPassword(this@AccountBindingPhoneActivity, 513, phone, code, smsCode)
            } else {
                accountViewModel.bindingPhone(phone, code, smsCode)
            }
        }
    }

    private fun observeViewModels() {
        // Both view models drive the same progress indicator through showProgress and
        // dismissProgress.
        phoneVerifyCodeViewModel.loadingLiveData.observe(this) { loading ->
            if (loading) {
                showProgress()
            } else {
                dismissProgress()
            }
        }

        phoneVerifyCodeViewModel.verifyCodeLiveData.observe(this) {
            viewBinding.authCodeText.setTextColor(
                androidx.core.content.ContextCompat.getColor(this, BaseR.color.text_c3)
            )
            viewBinding.authCodeLayout.isEnabled = false
            // The countdown starts only after the server confirms a code was sent, not when the
            // button is clicked.
            countDownTimer?.start()
        }

        phoneVerifyCodeViewModel.errorLiveData.observe(this) { err ->
            showToast(this, err)
        }

        accountViewModel.loadingLiveData.observe(this) { loading ->
            if (loading) {
                showProgress()
            } else {
                dismissProgress()
            }
        }

        accountViewModel.errorLiveData.observe(this) { err ->
            showToast(this, err)
        }

        // Phone and country code are read from the input again at success time, so the returned
        // extras hold the field contents as they are now.
        accountViewModel.bindingPhoneLiveData.observe(this) {
            showToastRes(this, R.string.mine_black_set_success)
            val phone = viewBinding.telephoneInput.getPhoneNumber()
            val code = viewBinding.telephoneInput.getCountryCode()

            val intent = android.content.Intent().apply {
                putExtra("phone", phone)
                putExtra("nationCode", code)
            }
            setResult(RESULT_OK, intent)

            finish()
        }
    }

    /**
     * Called from both text listeners, so the enabled state follows every edit of either field.
     */
    fun refreshConfirmEnabled() {
        val phone = viewBinding.telephoneInput.getPhoneNumber()
        val code = viewBinding.telephoneInput.getCountryCode()
        val smsCode = viewBinding.smsCode.text.toString()
        viewBinding.confirmText.isEnabled = phone.isNotBlank() && code.isNotBlank() && smsCode.isNotBlank()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for both request codes.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            // Result of the country picker. If the extra is missing or not a CountryInfo,
            // selectedCountry is null and null sid and pic are passed on.
            100 -> {
                // 选择国家代码回调
                val selectedCountry = data?.getSerializableExtra("country") as? CountryInfo

                viewBinding.telephoneInput.setCountryInfo(selectedCountry?.sid, selectedCountry?.pic)
            }
            // Returns the set-password screen's result code and data as this screen's own result.
            513 -> {
                // 回传结果并关闭页面
                setResult(resultCode, data)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from updating the views after the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
