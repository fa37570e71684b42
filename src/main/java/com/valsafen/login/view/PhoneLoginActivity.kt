/*
 * Runs a phone-number login screen in one of two modes picked by loginType: 0 logs in with a
 * password, 1 logs in with an SMS verification code. onCreate has ARouter inject loginType from
 * the intent before initView reads it, so those calls must stay in that order. Taps on the login
 * button send the phone number, country code and typed text to LoginViewModel. The view model's
 * LiveData results then drive navigation, the progress dialog, error toasts, the ban dialog and
 * the 60-second resend countdown. The submitting flag and countDownTimer are shared between the
 * click handlers and those observers.
 */
package com.valsafen.login.view

import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.network.business.service.VERIFY_TYPE_LOGIN
import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.valsafen.base.widget.SingleConfirmDialog
import com.valsafen.common.model.AppConfigInfo
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.common.widget.TelephoneInputLayout
import com.valsafen.login.R
import com.valsafen.login.viewmodel.LoginViewModel
import com.valsafen.network.business.entity.CountryInfo
import com.valsafen.network.business.entity.LoginResetEvent
import dagger.hilt.android.AndroidEntryPoint
import app.login.databinding.TelephoneLoginBinding
import app.nav.LoginRouter
import app.nav.MainRouter
import app.user.AppConfigManager
import app.user.UserSession
import com.valsafen.base.R as BaseR
import com.valsafen.common.R as CommonR

@AndroidEntryPoint
@Route(path = "/login/PhoneLoginActivity")
class PhoneLoginActivity : Hilt_PhoneLoginActivity<TelephoneLoginBinding>(), View.OnClickListener {
    //登录态 0：默认密码登录 1:验证码登录
    @JvmField
    var loginType = 0
    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * This is created only in code mode (loginType 1). In password mode it stays null, so the
     * start and cancel calls on it do nothing.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun generateViewBinding(): TelephoneLoginBinding {
        return TelephoneLoginBinding.inflate(layoutInflater)
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initView, because initView branches on the injected loginType.
        ARouter.getInstance().inject(this)
        initView()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a running countdown from calling onTick or onFinish on views that
        // belong to a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        countDownTimer = null
    }

    private fun observeViewModel() {
        // On every login result, the activity posts LoginResetEvent and records last_login_type as
        // 3. Type 1 stores the session and goes to the main screen. Any other type opens profile
        // setup for the uid with three empty strings. Both paths finish all activities first, so
        // Back cannot return to this login screen.
        loginViewModel.phoneLoginLiveData.observe(this) {
            EventBus.getDefault().post(LoginResetEvent())
            PrefsHelper.getDefault().putInt("last_login_type", 3)
            if (it.type == 1) {
                UserSession.setRongToken(it.userInfo.token ?: "")
                UserSession.setLoggedIn(false)
                UserSession.setUserInfo(it.userInfo)
                UserSession.setLastUserId(it.userInfo.uid)
                // selectedCountry is only set from onActivityResult. If no country was picked, the
                // stored area_code and national_flag are left untouched.
                if (selectedCountry != null) {
                    PrefsHelper.getDefault().putString("area_code", selectedCountry!!.sid.toString())
                    PrefsHelper.getDefault().putString("national_flag", selectedCountry!!.pic)
                }
                ActivityUtils.finishAllActivities()
                MainRouter.openMain()
            } else {
                ActivityUtils.finishAllActivities()
                LoginRouter.openSetUserInfo(it.userInfo.uid, "", "", "")
            }
        }

        loginViewModel.loadingLiveData.observe(this) {
            showLoading(it)
        }
        loginViewModel.errorLiveData.observe(this) { msg ->
            ToastUtils.showLong(msg)
        }
        loginViewModel.forbidLoginLiveDada.observe(this) {
            val title = getString(CommonR.string.common_forbid_use)
            // An unLockTime of 0 shows the permanent-ban text. Any other value is multiplied by
            // 1000 before it is formatted, so 1700000000 becomes 1700000000000.
            val content =
                if (it.unLockTime == 0L) getString(CommonR.string.common_forbid_forever) else getString(
                    CommonR.string.common_deblock_date,
                    DateUtils.formatDateTime(it.unLockTime * 1000)
                )
            val dialog = SingleConfirmDialog.newInstance(title, content)
            dialog.showNow(supportFragmentManager, "dialog")
        }
        // After a code is sent, the label turns grey and the layout is disabled, so it cannot
        // request another code. onFinish re-enables it after 60 seconds.
        loginViewModel.verifyCodeLiveData.observe(this) {
            viewBinding.authCodeLabel.setTextColor(ContextCompat.getColor(this, BaseR.color.text_c3))
            viewBinding.authCodeLayout.isEnabled = false
            countDownTimer?.start()
        }


    }

    /**
     * This blocks repeat login taps while a request is in flight. It is set by the login click and
     * cleared only when loading turns false, so login stays locked until the view model emits
     * false.
     */
    private var submitting = false
    private fun showLoading(show: Boolean) {
        if (show)
            showProgress()
        else {
            submitting = false
            dismissProgress()
        }
    }

    private var selectedCountry: CountryInfo? = null
    private fun initView() {
        ImmersionBarExt.initTransparentStatusBar(
            this,
            R.id.login_iv_phone_back,
        )
        val info: AppConfigInfo? = AppConfigManager.getConfig()
        viewBinding.agreementLayout.setProtocolUrls(info?.userProtocol, info?.privacyPolicyUrl)
        // The top image height follows the screen width at a ratio of 428/750, using integer
        // maths. A 1080 px width gives 462240 / 750 = 616.
        viewBinding.topIcon.layoutParams.height = ContextUtils.getScreenWidth(this) * 428 / 750
        viewBinding.showPasswordIcon.isSelected = false

        // In code mode, passwordInput is reused as a plain numeric code field. The visibility
        // toggle and the forgot-password link are hidden, and useCodeLabel gets different text.
        if (loginType == 1) {
            viewBinding.showPasswordIcon.visibility = View.GONE
            viewBinding.authCodeLayout.visibility = View.VISIBLE
            viewBinding.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
            viewBinding.passwordInput.inputType = InputType.TYPE_CLASS_NUMBER
            viewBinding.passwordInput.hint = getString(R.string.login_input_auth_code)
            viewBinding.useCodeLabel.text = getString(R.string.login_has_account)
            viewBinding.forgetPasswordLabel.visibility = View.GONE
            // The countdown runs for 60000 ms with a tick every 1000 ms. onTick shows the whole
            // seconds left, so 59400 ms shows "59S".
            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    viewBinding.authCodeLabel.text = "${millisUntilFinished / 1000}S"
                }

                override fun onFinish() {
                    viewBinding.authCodeLabel.text = getString(R.string.login_get_auth_code)
                    viewBinding.authCodeLabel.setTextColor(ContextCompat.getColor(this@PhoneLoginActivity, BaseR.color.blue_c1))
                    viewBinding.authCodeLayout.isEnabled = true
                }
            }
        }
        viewBinding.agreementLayout.setUserAgreeText(getString(R.string.login_user_agreed1))
        viewBinding.phoneInputLayout.setTextHint(getString(CommonR.string.common_input_telephone))
        viewBinding.useCodeLabel.setOnClickListener(this)
        viewBinding.forgetPasswordLabel.setOnClickListener(this)
        viewBinding.loginButton.setOnClickListener(this)
        viewBinding.authCodeLayout.setOnClickListener(this)
        viewBinding.backIcon.setOnClickListener(this)
        viewBinding.showPasswordIcon.setOnClickListener(this)

        // Both inputs recompute the login button state on each edit, so the button tracks the
        // current text.
        viewBinding.phoneInputLayout.setOnTextChangedListener(object : TelephoneInputLayout.OnTextChangedListener {
            override fun onTextChanged(phoneNumber: String) {
                updateLoginButtonState()
            }
        })

        viewBinding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateLoginButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }


    /**
     * The icon's selected state is the only record of whether the password is visible, and each
     * call flips it.
     */
    private fun togglePasswordVisibility() {
        val showPassword = viewBinding.showPasswordIcon.isSelected
        viewBinding.showPasswordIcon.isSelected = !showPassword
        if (viewBinding.showPasswordIcon.isSelected) {
            viewBinding.showPasswordIcon.setImageResource(R.drawable.login_password_open)
            viewBinding.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            viewBinding.showPasswordIcon.setImageResource(R.drawable.login_password_close)
            viewBinding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // This keeps the cursor at the end of the text after the transformation method is
        // replaced.
        viewBinding.passwordInput.setSelection(viewBinding.passwordInput.text.length)
    }


    /**
     * The button is enabled only when the phone number, country code and password or code are all
     * non-blank. Whitespace-only text counts as empty.
     */
    private fun updateLoginButtonState() {
        val phoneNumber = viewBinding.phoneInputLayout.getPhoneNumber()
        val countryCode = viewBinding.phoneInputLayout.getCountryCode()
        val pwd = viewBinding.passwordInput.text.toString()
        viewBinding.loginButton.isEnabled = phoneNumber.isNotBlank() && countryCode.isNotBlank() && pwd.isNotBlank()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only a RESULT_OK reply with request code 100 updates the country.
            if (requestCode == 100) {
                // 传递回来的数据
                selectedCountry = data?.getSerializableExtra("country") as? CountryInfo
                // If the extra is missing or is not a CountryInfo, selectedCountry becomes null
                // and nulls are passed to the input layout.
                viewBinding.phoneInputLayout.setCountryInfo(
                    selectedCountry?.sid, selectedCountry?.pic
                )
            }
        }
    }

    override fun onClick(v: View?) {
        // In password mode this opens another instance of the screen in code mode. In code mode it
        // just closes this screen.
        if (v == viewBinding.useCodeLabel) {
            if (loginType == 0)
                LoginRouter.openPhoneLogin(1)
            else
                finish()
        } else if (v == viewBinding.forgetPasswordLabel) {
            LoginRouter.openResetPsdStep1(this)
        } else if (v == viewBinding.authCodeLayout) {
            val number = viewBinding.phoneInputLayout.getPhoneNumber()
            val countryCode = viewBinding.phoneInputLayout.getCountryCode()
            // If the phone number or country code is blank, the tap is ignored silently and no
            // code is requested.
            if (number.isNotBlank() && countryCode.isNotBlank()) {
                loginViewModel.getVerifyCode(VERIFY_TYPE_LOGIN, countryCode, number)
            }
        } else if (v == viewBinding.loginButton) {
            // The double-click guard runs before submitting is set, so a rejected fast tap leaves
            // the flag unchanged.
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            if (submitting)
                return
            submitting = true
            val phoneNumber = viewBinding.phoneInputLayout.getPhoneNumber()
            val countryCode = viewBinding.phoneInputLayout.getCountryCode()
            val pwd = viewBinding.passwordInput.text.toString()
            // The same text field is sent as verifyCode in code mode and as psd in password mode.
            if (loginType == 1) {
                loginViewModel.phoneLogin(countryCode, phoneNumber, verifyCode = pwd)
            } else {
                loginViewModel.phoneLogin(countryCode, phoneNumber, psd = pwd)
            }
        } else if (v == viewBinding.backIcon) {
            finish()
        } else if (v == viewBinding.showPasswordIcon) {
            togglePasswordVisibility()
        }
    }

    companion object
}
