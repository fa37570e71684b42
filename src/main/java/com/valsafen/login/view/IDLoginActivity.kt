/*
 * Runs the login screen where the user signs in with a numeric user ID and a password. onCreate
 * injects route parameters, then initView fills the screen, initListeners wires the inputs, and
 * observeViewModel subscribes to results. Text watchers on both fields re-check the login button
 * each time the text changes, and clicking login passes the current text to
 * LoginViewModel.IDLogin. The view model answers through LiveData: a loading flag, an error
 * message, an account block that opens a dialog, or a successful login that saves the session and
 * moves to the main screen.
 */
package com.valsafen.login.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import app.login.databinding.LoginIdBinding
import app.nav.LoginRouter
import app.nav.MainRouter
import com.alibaba.android.arouter.launcher.ARouter
import app.user.AppConfigManager
import app.user.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.login.R
import com.valsafen.login.dialog.AccountBlockDialog
import com.valsafen.login.viewmodel.LoginViewModel
import com.valsafen.network.business.entity.LoginResetEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
@Route(path = "/login/IDLoginActivity")
@SuppressLint("SetTextI18n")
class IDLoginActivity : Hilt_IDLoginActivity<LoginIdBinding>() {

    /**
     * Scoped to this activity, so LiveData subscriptions in observeViewModel last only while it is
     * alive.
     */
    private val viewModel: LoginViewModel by viewModels()


    override fun hideTitleBar() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects the route parameters into this activity
        ARouter.getInstance().inject(this)
        // initView runs before initListeners, so the remembered ID it writes into the ID field
        // does not pass through the text watchers.
        initView()
        initListeners()
        observeViewModel()
    }

    private fun initListeners() {
        viewBinding.loginTvPhone.setSafeClickListener {
            LoginRouter.openPhoneLogin()
        }
        viewBinding.loginIvPhoneBack.setSafeClickListener {
            finish()
        }
        viewBinding.loginIvShowPsd.setSafeClickListener {
            togglePasswordVisibility()
        }
        viewBinding.loginIvIdClear.setSafeClickListener {
            viewBinding.loginEdtId.setText("")
        }
        viewBinding.loginEdtId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // 处理id包含 0 的情况，手动移除 0
                if (editable?.contains("0") == true) {
                    val newText = editable.toString().replace("0", "")
                    viewBinding.loginEdtId.setText(newText)
                    return
                }

                updateClearButton()
                updateLoginButton()
            }
        })

        viewBinding.loginEdtPsd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // The login button is re-checked on every password change, so clearing the
                // password disables it at once.
                updateLoginButton()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        viewBinding.loginTvLogin.setSafeClickListener {
            // No other checks happen here. The button can only be clicked after updateLoginButton
            // has enabled it.
            val userId = viewBinding.loginEdtId.text.toString()
            val password = viewBinding.loginEdtPsd.text.toString()
            viewModel.IDLogin(userId, password)
        }

    }

    private fun observeViewModel() {
        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) showProgress() else dismissProgress()
        }

        viewModel.errorLiveData.observe(this) { message ->
            ToastUtils.showLong(message)
        }
        viewModel.forbidLoginLiveDada.observe(this) { response ->
            val dialog = AccountBlockDialog()
            // AccountBlockDialog reads these keys from its arguments, so a renamed key here must
            // also be renamed there.
            val args = Bundle().apply {
                putInt("blockType", response.codeType)
                putInt("uid", response.uid)
                putLong("duration", response.unLockTime)
                putString("reason", response.reason)
            }
            dialog.arguments = args

            // showNow commits the fragment straight away instead of queueing the transaction.
            dialog.showNow(supportFragmentManager, "AccountBlockDialog")
        }
        viewModel.phoneLoginLiveData.observe(this) { response ->
            EventBus.getDefault().post(LoginResetEvent())
            // The ID login type (4) is stored for every response. Only type 1 goes on to save the
            // session.
            PrefsHelper.getDefault().putInt("last_login_type", 4)
            when (response.type) {
                1 -> {
                    // A missing token is stored as an empty string rather than null.
                    UserSession.setRongToken(response.userInfo.token ?: "")
                    UserSession.setLoggedIn(false)
                    UserSession.setUserInfo(response.userInfo)
                    UserSession.setLastUserId(response.userInfo.uid)
                    // All open activities are closed before the main screen opens, so Back cannot
                    // return to the login screens.
                    ActivityUtils.finishAllActivities()
                    MainRouter.openMain()
                }
            }

        }
    }

    private fun initView() {
        ImmersionBarExt.initTransparentStatusBar(this, R.id.login_iv_phone_back)

        val appConfig = AppConfigManager.getAppConfigInfo()
        viewBinding.loginAlPhone.setProtocolUrls(
            appConfig?.userProtocol,
            appConfig?.privacyPolicyUrl,
        )
        val lastUserId = UserSession.getLastUserId()
        // A stored ID of zero or less counts as no previous user and leaves the field empty.
        if (lastUserId > 0) {
            viewBinding.loginEdtId.setText(lastUserId.toString())
        }
        // Keeps the header image at a 428:750 height-to-width ratio using integer division. For
        // example, a screen 1080 wide gives 1080*428/750 = 616.
        viewBinding.loginIvPhoneTop.layoutParams.height =
            ContextUtils.getScreenWidth(this) * 428 / 750
        viewBinding.loginIvShowPsd.setSelected(false)
        viewBinding.loginAlPhone.setUserAgreeText(getString(R.string.login_user_agreed1))

    }


    override fun generateViewBinding(): LoginIdBinding =
        LoginIdBinding.inflate(layoutInflater)

    private fun updateClearButton() {
        viewBinding.loginIvIdClear.visibility =
            if (viewBinding.loginEdtId.text.toString().isNotBlank())
                View.VISIBLE
            else
                View.GONE
    }

    private fun togglePasswordVisibility() {
        val imageView = viewBinding.loginIvShowPsd
        // The icon's selected flag holds the visibility state: selected shows the password,
        // unselected masks it.
        imageView.isSelected = !imageView.isSelected

        if (imageView.isSelected) {
            imageView.setImageResource(R.drawable.login_password_open)
            viewBinding.loginEdtPsd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            imageView.setImageResource(R.drawable.login_password_close)
            viewBinding.loginEdtPsd.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        // Moves the cursor back to the end of the password after the transformation method
        // changes.
        viewBinding.loginEdtPsd.setSelection(viewBinding.loginEdtPsd.text.length)
    }

    private fun updateLoginButton() {
        val userId = viewBinding.loginEdtId.text.toString()
        val pwd = viewBinding.loginEdtPsd.text.toString()
        // Both fields must be non-blank and the ID must be at least 7 characters long. Zeros are
        // already stripped, so "1234560" arrives as "123456" and the button stays disabled.
        viewBinding.loginTvLogin.isEnabled = userId.isNotBlank() && pwd.isNotBlank() && userId.length >= 7
    }


}
