/*
 * Shows the account-binding screen for the user info passed in the launch intent under "userInfo".
 * From it the user can bind or change a phone, set or change a password, and link Facebook or
 * Google. Phone and password taps open other screens with request codes, and onActivityResult
 * turns those codes back into UI updates. Third-party sign-in goes through the injected login
 * service, whose callback hands an id and token to BindingViewModel; its LiveData drives the
 * progress indicator, error messages and bind results. Each successful change updates the user
 * info and sets it as this activity's result.
 */
package com.valsafen.mine.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.widget.SingleConfirmBlueDialog
import com.valsafen.common.R as CommonR
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.BindingViewModel
import com.valsafen.service.login.BINDING_FACEBOOK
import com.valsafen.service.login.BINDING_GOOGLE
import com.valsafen.service.login.IThirdLoginService
import app.user.AppConfigManager
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.BindingAccountActivityBinding
import app.nav.MineRouter
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
@Route(path = "/mine/BindingAccountActivity")
class BindingAccountActivity :
    Hilt_BindingAccountActivity<BindingAccountActivityBinding>() {

    /**
     * Filled by the ARouter inject call in onCreate, not by Hilt, so it is only usable after
     * onCreate has run.
     */
    @Autowired
    lateinit var thirdLoginService: IThirdLoginService

    private val viewModel: BindingViewModel by viewModels()

    /**
     * Reads the parcelable under "userInfo" on every call and returns null if the caller passed
     * none. In that case the screen keeps its layout defaults and the phone and password taps do
     * nothing.
     */
    private fun getUserInfo(): MineUserInfo? = intent.getParcelableExtra("userInfo")

    private fun bindThird(thirdId: String, accessToken: String, loginChannel: Int) {
        viewModel.bindThird(thirdId, accessToken, loginChannel)
    }

    override fun generateViewBinding(): BindingAccountActivityBinding {
        return BindingAccountActivityBinding.inflate(layoutInflater)
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_binding_account))
        // With no app config loaded the Facebook row stays visible; it is hidden only when a
        // config exists and disables Facebook login.
        AppConfigManager.getAppConfig()?.let {
            if (!it.boolFacebookLogin) {
                // 隐藏facebook登录
                viewBinding.bindFacebookLayout.visibility = View.GONE
            }
        }
        // Missing a phone or a password shows the matching safety tip, and without a password the
        // password row reads as a bind action rather than an update.
        getUserInfo()?.let { userInfo ->
            if (userInfo.bindPhone) {
                viewBinding.bindPhoneText.text = userInfo.mobile
                viewBinding.safetyTipsLayout.visibility = View.GONE
            } else {
                viewBinding.bindPhoneText.text = getString(R.string.mine_unbinding_phone)
                viewBinding.safetyTipsLayout.visibility = View.VISIBLE
            }
            if (!userInfo.hasPassword) {
                viewBinding.safetyTipsPwdLayout.visibility = View.VISIBLE
                viewBinding.updatePasswordText.text =
                    getString(R.string.mine_binding)
            } else {
                viewBinding.safetyTipsPwdLayout.visibility = View.GONE
                viewBinding.updatePasswordText.text =
                    getString(R.string.mine_update_password)
            }
            // 设置三方绑定状态
            setThirdViewVisible(viewBinding.bindGoogleText, userInfo.bindGoogle)
            setThirdViewVisible(viewBinding.bindFacebookText, userInfo.bindFacebook)
        }
    }

    /**
     * True means the account is already bound, so the bind button is hidden (GONE); false shows
     * it.
     */
    private fun setThirdViewVisible(thirdView: TextView, isBind: Boolean) {
        thirdView.visibility = if (isBind) View.GONE else View.VISIBLE
    }

    /**
     * A null result intent leaves everything unchanged. A missing phone becomes an empty string,
     * and a missing nation code falls back to -1 before conversion to Int.
     */
    private fun handlePhoneResult(data: Intent?) {
        if (data != null) {
            val phone = data.getStringExtra("phone") ?: ""
            val nationCode = data.getStringExtra("nationCode") ?: "-1"
            viewBinding.bindPhoneText.text = phone
            getUserInfo()?.bindPhone = true
            getUserInfo()?.mobile = phone
            getUserInfo()?.nationCode = nationCode.toInt()
            viewBinding.safetyTipsLayout.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 结果失败直接返回
        if (resultCode != RESULT_OK) return
        // 设置密码
        if (requestCode == 513 || requestCode == 517) {
            getUserInfo()?.hasPassword = true
            viewBinding.safetyTipsPwdLayout.visibility = View.GONE
            viewBinding.updatePasswordText.text =
                getString(R.string.mine_update_password)
            // Puts the updated user info in the result so the launching screen can show the new
            // state.
            setResult(RESULT_OK, Intent().apply {
                putExtra("userInfo", getUserInfo())
            })
        }
        // 绑定更新手机号
        if (requestCode == 512 || requestCode == 514
            || requestCode == 520
        ) {

            handlePhoneResult(data)

            val resultIntent = Intent().apply {
                putExtra("userInfo", getUserInfo())
            }
            setResult(RESULT_OK, resultIntent)
        }
    }

    private fun initBindingClicks() {
        // 修改手机号
        viewBinding.bindPhoneText.setSafeClickListener {
            val userInfo = getUserInfo() ?: return@setSafeClickListener
            // A bound phone must pass password verification before it can change (514). An unbound
            // phone is verified first only when a password exists (520); otherwise it goes
            // straight to phone binding (512).
            if (userInfo.bindPhone) {
                MineRouter.navigateToAccountVerifyPassword(this, 514, userInfo.mobile)
            } else {
                if (userInfo.hasPassword) {
                    // 已设置密码
                    MineRouter.navigateToAccountVerifyPassword(this, 520, "")
                } else {
                    // 未设置密码
                    MineRouter.navigateToAccountBindingPhone(this, 512)
                }
            }
        }
        // 修改密码
        viewBinding.updatePasswordText.setSafeClickListener {
            val userInfo = getUserInfo() ?: return@setSafeClickListener
            // Verification is needed whenever the account has a phone or a password. Only an
            // account with neither sets a password directly, with empty extra arguments.
            if (userInfo.bindPhone || userInfo.hasPassword) {
                MineRouter.navigateToAccountVerifyPassword(
                    this,
                    517,
                    userInfo.mobile
                )
            } else {
                MineRouter.navigateToAccountSetPassword(this, 513, "", "", "")
            }
        }
        // Facebook绑定
        viewBinding.bindFacebookText.setSafeClickListenerIfNone {
            // The service's callback delivers the Facebook user id and token, which go to the view
            // model tagged with BINDING_FACEBOOK.
            thirdLoginService.faceBookLogin(this, viewBinding.facebookButton) { userId, token ->
                bindThird(
                    userId,
                    token,
                    BINDING_FACEBOOK
                )
            }
        }
        // Google绑定
        viewBinding.bindGoogleText.setSafeClickListenerIfNone {
            thirdLoginService.googleLogin(
                this
            ) { id, idToken ->
                bindThird(
                    id,
                    idToken,
                    BINDING_GOOGLE
                )
            }
        }
    }

    private fun observeViewModel() {
        // 加载中
        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) {
                showProgress()
            } else {
                dismissProgress()
            }
        }
        // 失败
        viewModel.errorLiveData2.observe(this) { error ->
            // 346、347、348 弹窗提示，其余错误 toast 提示
            if (error.first == 346 || error.first == 347
                || error.first == 348
            ) {
                // Error pairs hold a code first and a message second; the dialog shows the message
                // with fixed title and button text.
                SingleConfirmBlueDialog.newInstance(
                    getString(CommonR.string.common_dear_user),
                    error.second,
                    getString(CommonR.string.common_confirm)
                ).showNow(supportFragmentManager, "SingleConfirmBlueDialog")
            } else {
                // 6003 时退出 Google 登录
                if (error.first == 6003) {
                    thirdLoginService.googleSignOut(this)
                }
                showToast(error.second)
            }
        }
        // 5 为 Facebook，7 为 Google
        viewModel.bindingThirdLiveData.observe(this) {
            // The pair's second element is the bound channel. Only BINDING_FACEBOOK and
            // BINDING_GOOGLE are handled, and any other value is ignored. Each branch marks the
            // user info as bound, hides that bind button and returns the user info as the result.
            if (it.second == BINDING_FACEBOOK) {
                getUserInfo()?.bindFacebook = true
                setThirdViewVisible(viewBinding.bindFacebookText, true)
                val resultIntent = Intent().apply {
                    putExtra("userInfo", getUserInfo())
                }
                setResult(RESULT_OK, resultIntent)
            } else if (it.second == BINDING_GOOGLE) {
                getUserInfo()?.bindGoogle = true
                setThirdViewVisible(viewBinding.bindGoogleText, true)
                val resultIntent = Intent().apply {
                    putExtra("userInfo", getUserInfo())
                }
                setResult(RESULT_OK, resultIntent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the click listeners and observers are set up, because both
        // use the lateinit thirdLoginService.
        ARouter.getInstance().inject(this)

        initView()
        initBindingClicks()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
