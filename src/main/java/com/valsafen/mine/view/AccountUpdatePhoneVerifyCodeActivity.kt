/*
 * Drives the code-entry step of changing an account's phone number. It shows the number, starts a
 * 60-second resend countdown and collects the SMS code. Once the code layout reports a finished
 * code, Confirm sends the phone, country code and code to AccountViewModel. On success the number
 * goes back to the caller as a RESULT_OK intent and the screen closes. Resend requests go through
 * PhoneVerifyCodeViewModel, whose success restarts the same timer. onCreate must inject the routed
 * extras before initData reads them.
 */
package com.valsafen.mine.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.KeyboardUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.widget.SMSCodeLayout
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.AccountViewModel
import com.valsafen.mine.viewmodel.PhoneVerifyCodeViewModel
import com.valsafen.network.business.service.VERIFY_TYPE_UPDATE_PHONE
import mine.binding.ActivityAnchorVerifyCodeBinding
import java.util.Locale

@Route(path = "/mine/AccountVerifyCode")
class AccountUpdatePhoneVerifyCodeActivity :
    Hilt_AccountUpdatePhoneVerifyCodeActivity<ActivityAnchorVerifyCodeBinding>() {

    private val phoneVerifyCodeViewModel: PhoneVerifyCodeViewModel by viewModels()
    private val accountViewModel: AccountViewModel by viewModels()
    private var countDownTimer: CountDownTimer? = null

    @JvmField
    @Autowired
    var phone: String = ""

    @JvmField
    @Autowired
    var countryCode: String = ""

    /**
     * Holds the code only while the layout reports it complete, and is reset to empty as soon as
     * it is edited again.
     */
    private var verifyCode: String = ""

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_update_phone))
    }

    private fun initData() {
        viewBinding.phone.text = "$countryCode $phone"
        mHandler.postDelayed({
            KeyboardUtils.showKeyboard(viewBinding.smsCode)
        }, 500)

        viewBinding.getSmsCode.isEnabled = false
        // Counts down 60000 ms in 1000 ms ticks, and the resend button stays disabled until
        // onFinish. onTick shows whole seconds, so 59400 ms left displays 59. Locale.US keeps the
        // formatted digits ASCII.
        countDownTimer = object : CountDownTimer(1000 * 60, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewBinding.getSmsCode.text = String.format(Locale.US, getString(R.string.mine_next_get_sms_code), millisUntilFinished / 1000)
            }

            override fun onFinish() {
                viewBinding.getSmsCode.text = getString(R.string.mine_get_auth_code)
                viewBinding.getSmsCode.isEnabled = true
            }
        }.start()
    }

    private fun bindListeners() {
        viewBinding.smsCode.setOnInputTextListener(object : SMSCodeLayout.OnInputTextListener {
            override fun onInputText(inputText: CharSequence, isFinish: Boolean) {
                verifyCode = if(isFinish) inputText.toString() else ""
                // Confirm is enabled only for a complete code, so updatePhone is never sent an
                // empty or partial verifyCode.
                viewBinding.confirm.isEnabled = isFinish
            }
        })

        viewBinding.getSmsCode.setSafeClickListener {
            // SMS code type 4: phone number change
            phoneVerifyCodeViewModel.getVerifyCode(VERIFY_TYPE_UPDATE_PHONE, countryCode, phone)
        }

        viewBinding.confirm.setSafeClickListener {
            KeyboardUtils.hideKeyboard(this)
            accountViewModel.updatePhone(phone, countryCode, verifyCode)
        }
    }

    private fun observeViewModels() {
        phoneVerifyCodeViewModel.loadingLiveData.observe(this) {
            if(it) showProgress() else dismissProgress()
        }
        phoneVerifyCodeViewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this, it)
        }
        // Reuses the timer built in initData. start() begins the full 60 seconds again and
        // disables the button until it ends.
        phoneVerifyCodeViewModel.verifyCodeLiveData.observe(this) {
            viewBinding.getSmsCode.isEnabled = false
            countDownTimer?.start()
        }

        accountViewModel.loadingLiveData.observe(this) {
            if(it) showProgress() else dismissProgress()
        }
        accountViewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this, it)
        }
        // The caller reads the result under the keys "phone" and "nationCode", so those names must
        // match on both sides.
        accountViewModel.updatePhoneLiveData.observe(this) {
            ContextUtils.showToastRes(this, R.string.mine_black_set_success)
            val intent = Intent()
            intent.putExtra("phone", phone)
            intent.putExtra("nationCode", countryCode)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun generateViewBinding(): ActivityAnchorVerifyCodeBinding {
        return ActivityAnchorVerifyCodeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
        initData()
        bindListeners()
        observeViewModels()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from writing to the views of a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
