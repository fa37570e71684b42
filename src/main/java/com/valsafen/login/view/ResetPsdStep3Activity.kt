/*
 * Collects a new password twice, then either submits a password reset or passes the password on to
 * the user-info step. In onCreate, ARouter copies the intent extras into the public fields before
 * the views and observers are set up. Text watchers strip spaces and turn the submit button on or
 * off. The click handler checks the two entries and then branches on userId. When userId is 0, the
 * view model's updatePsd runs, and the activity finishes with RESULT_OK once updatePsdLiveData
 * emits; otherwise LoginRouter opens the user-info screen.
 */
package com.valsafen.login.view

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.activity.viewModels

import app.login.databinding.ResetPsdStep3Binding
import app.nav.LoginRouter
import com.alibaba.android.arouter.launcher.ARouter

import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.utils.ContextUtils
import com.valsafen.login.R
import com.valsafen.login.viewmodel.LoginViewModel

@Route(path = "/login/ResetPsdStep3Activity")
class ResetPsdStep3Activity : Hilt_ResetPsdStep3Activity<ResetPsdStep3Binding>(), View.OnClickListener {

    @JvmField
    var pageType: Int = 0

    @JvmField
    var phone: String? = null

    @JvmField
    var code: String? = null

    /**
     * The default 0 (also used when the extra is absent) selects the reset path in onClick, and
     * any other value selects the user-info path.
     */
    @JvmField
    var userId: Int = 0

    @JvmField
    var nickName: String? = null

    @JvmField
    var avatar: String? = null

    private val viewModel: LoginViewModel by viewModels()

    override fun generateViewBinding(): ResetPsdStep3Binding {
        return ResetPsdStep3Binding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras missing from the intent leave these fields at their declared defaults.
        ARouter.getInstance().inject(this)
        initView()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) {
                showProgress()
            } else {
                dismissProgress()
            }
        }

        viewModel.errorLiveData.observe(this) { error ->
            ContextUtils.showToast(this, error)
        }

        // The emitted value is ignored, so any emission counts as success and ends the screen with
        // RESULT_OK for the caller.
        viewModel.updatePsdLiveData.observe(this) {
            ContextUtils.showToast(this, getString(R.string.login_psd_update_success))
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun initView() {
        viewBinding.loginIvShowSetpsd.setOnClickListener(this)
        viewBinding.loginIvShowSetpsdAgain.setOnClickListener(this)
        viewBinding.loginTvSetpsdNext.setOnClickListener(this)
        viewBinding.loginSetpsdEdt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val edt = viewBinding.loginSetpsdEdt
                // Spaces are stripped before the length check so that the button state reflects
                // the cleaned text; the setText inside removeSpaces calls this watcher again, and
                // that second pass finds no space and stops.
                removeSpaces(s, edt, start)
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        viewBinding.loginSetpsdEdtAgain.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val edt = viewBinding.loginSetpsdEdtAgain
                removeSpaces(s, edt, start)
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * 更新提交按钮状态
     */
    private fun updateSubmitButton() {
        val psd = viewBinding.loginSetpsdEdt.text.toString()
        val psdAgain = viewBinding.loginSetpsdEdtAgain.text.toString()
        // Only the length of each entry is checked here, so "abc123" with "abc12" leaves the
        // button disabled; equality and character rules are checked on click.
        viewBinding.loginTvSetpsdNext.isEnabled = psd.length >= 6 && psdAgain.length >= 6
    }

    /**
     * Splitting on " " and joining the parts drops every space, so "ab c" becomes "abc"; the
     * cursor goes back to start, where the edit began.
     */
    private fun removeSpaces(s: CharSequence?, edt: EditText, start: Int) {
        if (s.toString().contains(" ")) {
            val tempPasswordArray = s.toString().split(" ")
            val temp = StringBuffer()
            for (part in tempPasswordArray) {
                temp.append(part)
            }
            edt.setText(temp.toString())
            edt.setSelection(start)
        }
    }

    private fun togglePasswordVisibility(imageView: ImageView, editText: EditText) {
        // The selected flag records the state: selected shows plain text, unselected masks it.
        imageView.isSelected = !imageView.isSelected
        if (imageView.isSelected) {
            imageView.setImageResource(R.drawable.login_password_open)
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            imageView.setImageResource(R.drawable.login_password_close)
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        editText.setSelection(editText.text.length)
    }

    private fun isValidPassword(password: String): Boolean {
        // Lookaheads need at least one lowercase letter, one uppercase letter and one digit
        // anywhere, so "abcDEF1" passes and "abcdef1" fails; the minimum length comes from the
        // button rule.
        val validationRegex = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).+$"
        return validationRegex.toRegex().containsMatchIn(password)
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.loginIvShowSetpsd -> {
                val edt = viewBinding.loginSetpsdEdt
                togglePasswordVisibility(viewBinding.loginIvShowSetpsd, edt)
            }

            viewBinding.loginIvShowSetpsdAgain -> {
                val edt = viewBinding.loginSetpsdEdtAgain
                togglePasswordVisibility(viewBinding.loginIvShowSetpsdAgain, edt)
            }

            viewBinding.loginTvSetpsdNext -> {
                val password = viewBinding.loginSetpsdEdt.text.toString()
                val confirmPassword = viewBinding.loginSetpsdEdtAgain.text.toString()

                // The mismatch check runs first, so two different entries get that message even if
                // neither meets the character rule.
                if (password != confirmPassword) {
                    ContextUtils.showToastRes(this@ResetPsdStep3Activity, R.string.login_psd_not_the_same)
                    return
                }

                if (!isValidPassword(password)) {
                    ContextUtils.showToastRes(this@ResetPsdStep3Activity, R.string.login_input_pwd_matches)
                    return
                }

                if (userId == 0){
                    viewModel.updatePsd(password, phone, code)
                }else{
                    LoginRouter.openSetUserInfo(userId, password, nickName, avatar)
                }
            }
        }
    }

}
