/*
 * Runs the login entry screen: it wires each login button to a third-party sign-in, a guest login
 * or a routed login page, and reacts to the results LoginViewModel publishes through LiveData.
 * onCreate calls initView, then observeViewModel, then uploadDeviceInfo, so the observers are in
 * place before any click can start a request. Successful results are written to UserSession and
 * PrefsHelper before navigating to the main page or the set-user-info page. Failures show a block
 * dialog, a confirm dialog or a toast. A stored last-login type decides which "last login" label
 * is shown.
 */
package com.valsafen.login.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.widget.SingleConfirmBlueDialog
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.login.R
import com.valsafen.login.dialog.AccountBlockDialog
import com.valsafen.login.service.ThirdLoginService
import com.valsafen.login.viewmodel.LoginViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.LoginResetEvent
import com.valsafen.network.business.service.SystemService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.valsafen.service.login.IThirdLoginService
import com.valsafen.track.TrackEventRecorder
import com.valsafen.network.core.REQUEST_SUCCESS
import com.facebook.Profile
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.login.databinding.LoginPageBinding
import app.nav.LoginRouter
import app.nav.MainRouter
import app.nav.MineRouter
import app.user.AppConfigManager
import app.user.UserSession
import security.DeviceInfoCollector
import security.HookChecker
import security.RootChecker
import security.SoChecker
import network.NetworkChecker
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

// 登录（支持游客登录 + 第三方登录）
@Route(path = "/login/LoginActivity")
class LoginActivity : Hilt_LoginActivity<LoginPageBinding>(), View.OnClickListener {

    /**
     * Filled from the "canCancel" intent extra in initView. When true, the cancel button is shown
     * and the guest button is hidden; when false, the reverse.
     */
    var canCancel = false

    /** 第三方登录 Service */
    private val thirdLoginService: IThirdLoginService by lazy { ThirdLoginService() }

    /**
     * Scoped to this activity. The LiveData it exposes is observed with this activity as owner, so
     * observers stop when it is destroyed.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun generateViewBinding(): LoginPageBinding {
        return LoginPageBinding.inflate(layoutInflater)
    }

    override fun hideTitleBar(): Boolean = true

    /**
     * Registers this activity as the click listener for seven views, which onClick tells apart by
     * identity. It also applies the remote app config to the Facebook entry and the protocol
     * links.
     */
    private fun initView() {
        canCancel = intent.getBooleanExtra("canCancel", false)
        viewBinding.loginIvCancel.visibility = if (canCancel) View.VISIBLE else View.GONE
        viewBinding.loginIvGuest.visibility = if (canCancel) View.GONE else View.VISIBLE

        TrackEventRecorder.enqueue("", "FirstPage_Exposure")
        ImmersionBarExt.setDarkStatusBar(this)

        viewBinding.loginIvCancel.setOnClickListener(this)
        viewBinding.loginIvFacebook.setOnClickListener(this)
        viewBinding.loginIvGoogle.setOnClickListener(this)
        viewBinding.loginIvGuest.setOnClickListener(this)
        viewBinding.loginIvTelephone.setOnClickListener(this)
        viewBinding.loginIvId.setOnClickListener(this)
        viewBinding.loginTvCustom.setOnClickListener(this)

        val appConfig = AppConfigManager.getConfig()
        // A null config leaves the Facebook entry visible. It is hidden only when a config is
        // loaded and its boolFacebookLogin flag is false.
        if (appConfig != null && !appConfig.boolFacebookLogin) {
            viewBinding.loginFlFacebook.visibility = View.GONE
        }

        // Both URLs are null when no config has been loaded yet.
        viewBinding.loginAlLayout.setProtocolUrls(appConfig?.userProtocol, appConfig?.privacyPolicyUrl)
    }

    /** 构造 JSON 请求体 */
    private fun String.toJsonRequestBody(): RequestBody {
        // Used only for the adjust callback body in the guest-login observer.
        return toRequestBody("application/json;charset=utf-8".toMediaType())
    }

    /** 登录入口开关，false 时登录按钮点击无效 */
    fun isLoginEnabled(): Boolean = true

    /** 执行第三方登录 */
    private fun performThirdLogin(thirdId: String, token: String, platform: String) {
        // Argument order is (thirdId, token, platform). The onClick callbacks reorder their own
        // parameters to match.
        viewModel.thirdLogin(thirdId, token, platform)
    }

    /**
     *  获取登录结果
     */
    private fun observeViewModel() {
        // Handles the phone/third-party login result. It stores loginType and posts
        // LoginResetEvent whatever the result type. Only "google" and "facebook" overwrite
        // last_login_type, as 1 and 2; any other type leaves the stored value unchanged.
        viewModel.phoneLoginLiveData.observe(this) { result ->
            PrefsHelper.getDefault().putString("loginType", result.userInfo?.loginType)
            EventBus.getDefault().post(LoginResetEvent())
            when(result.userInfo?.loginType) {
                "google" -> PrefsHelper.getDefault().putInt("last_login_type",1)
                "facebook" -> PrefsHelper.getDefault().putInt("last_login_type",2)
            }
            // Type 1 stores the session and opens the main page after finishing every activity.
            // Any other type goes to the set-user-info page. userInfo must be non-null here, since
            // the !! operators throw otherwise.
            if (result.type == 1) {
                UserSession.setRongToken(result.userInfo!!.token ?: "")
                UserSession.setUserInfo(result.userInfo)
                UserSession.setLoggedIn(false)
                UserSession.setLastUserId(result.userInfo!!.uid)
                ActivityUtils.finishAllActivities()
                MainRouter.openMain()
            } else {
                var nickName: String? = null
                var spath: String? = null
                // Only Facebook pre-fills a nickname and a 150x150 profile-picture URI, taken from
                // the SDK's current Profile. Google and other types pass null for both.
                when(result.userInfo?.loginType) {
                    "google" -> {}
                    "facebook" -> {
                        val profile = Profile.getCurrentProfile()
                        nickName = profile?.name
                        val spuri = profile?.getProfilePictureUri(150, 150)
                        spath = spuri?.toString()
                    } else -> {}
                }
                UserSession.setLoggedIn(false)
                ActivityUtils.finishAllActivities()
                LoginRouter.openSetUserInfo(result.userInfo!!.uid, "", nickName, spath)
            }
        }

        // Acts only when result.type is 1. For any other type, only loginType is stored.
        viewModel.guestLoginLiveData.observe(this) { result ->
            PrefsHelper.getDefault().putString("loginType", result.userInfo?.loginType)
            if (result.type == 1) {
                // 判断用户是不是游客
                if (!result.touristToUser) {
                    val isUploadUserInfo =
                        PrefsHelper.getDefault().getString("adjust_info", "")
                    if (!TextUtils.isEmpty(isUploadUserInfo)) {
                        // serializeNulls keeps null entries from the stored JSON in the
                        // re-serialized body. disableHtmlEscaping leaves characters such as '<'
                        // and '=' unescaped.
                        val gson = GsonBuilder()
                            .serializeNulls()
                            .disableHtmlEscaping()
                            .serializeSpecialFloatingPointValues()
                            .create()
                        val type = object : TypeToken<Map<String, Any>>() {}.type
                        // Parsing into Map<String, Any> makes Gson read every number as Double. A
                        // stored 5 is therefore sent back as 5.0.
                        val infoMap : MutableMap<String, Any>  = gson.fromJson(isUploadUserInfo, type)
                        infoMap["userId"] = result.userInfo!!.uid.toString()

                        try {
                            // 上传后清空存储的adjust信息
                            MainScope().launch {
                                val cleanedJsonString = gson.toJson(infoMap)
                                // The request runs on the IO dispatcher. Any thrown error is
                                // turned into a response via ApiException.build(e).toResponse(),
                                // so resp always holds a value. A retCode of 4020 additionally
                                // posts a LoginOutEvent.
                                val resp = withContext(Dispatchers.IO) {
                                    try {
                                        val response = ApiManager.instance.build(SystemService::class.java).appAdjustCallBack(cleanedJsonString.toJsonRequestBody())
                                        if (response.retCode== 4020){
                                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,response.msg,LOGOUT_TYPE_REQUEST))
                                        }
                                        return@withContext response
                                    }catch (e: Throwable) {
                                        return@withContext ApiException.build(e).toResponse()
                                    }
                                }
                                // adjust_info is cleared only on REQUEST_SUCCESS. After a failed
                                // upload the stored data remains for the next guest login.
                                if (resp.retCode == REQUEST_SUCCESS){
                                    PrefsHelper.getDefault().putString("adjust_info", "")
                                }
                            }
                        }catch (e: Exception){

                        }
                    } else {
                        PrefsHelper.getDefault().putString("adjust_user_info", result.userInfo!!.uid.toString())
                    }
                }
                // Unlike the phone path, this sets loggedIn to true and finishes only this
                // activity, not all activities.
                UserSession.setRongToken(result.userInfo!!.token ?: "")
                UserSession.setUserInfo(result.userInfo)
                UserSession.setLoggedIn(true)
                UserSession.setLastUserId(result.userInfo!!.uid)
                MainRouter.openMain()
                finish()
            }
        }

        // Passes the block details to AccountBlockDialog as arguments. showNow commits the
        // fragment transaction synchronously.
        viewModel.forbidLoginLiveDada.observe(this) { result ->
            val dialog = AccountBlockDialog()
            val bundle = Bundle()
            bundle.putInt("blockType",result.codeType)
            bundle.putInt("uid",result.uid)
            bundle.putLong("duration",result.unLockTime)
            bundle.putString("reason",result.reason)
            dialog.setArguments(bundle)
            dialog.showNow(supportFragmentManager, "AccountBlockDialog")
        }

        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) showProgress() else dismissProgress()
        }

        // Errors arrive as a (code, msg) pair. Codes 346–348 show msg in a single-button dialog.
        // Otherwise 6003 and 4009 also sign out of Google, and 4009 shows a fixed expired-token
        // string instead of msg. Example: code 6003 signs out and toasts msg; code 500 only toasts
        // msg.
        viewModel.errorLiveData2.observe(this) { (code, msg) ->
            if (code in listOf(346, 347, 348)) {
                val dialog = SingleConfirmBlueDialog.newInstance(getString(com.valsafen.common.R.string.common_dear_user), msg,
                    getString(com.valsafen.common.R.string.common_confirm))
                dialog.showNow(supportFragmentManager, "SingleConfirmBlueDialog")
            } else {
                if (code == 6003 || code == 4009) {
                    thirdLoginService.googleSignOut(this)
                }
                if (code == 4009) {
                    ContextUtils.showToast(this, getString(R.string.login_google_token_has_expired))
                } else {
                    ContextUtils.showToast(this, msg)
                }
            }
        }
    }

    /**
     * Sends the device/environment report at most once per install, as tracked by the
     * send_device_info flag. It returns early when the flag is set, when the collected info is
     * empty or lacks a non-empty soMaps, or when the package name equals AppInfo.packageName2.
     * Because these returns leave the function, the observer at the end is registered only when
     * the report is sent or an exception is caught.
     */
    fun uploadDeviceInfo() {
        try {
            val sendDeviceInfo = PrefsHelper.getDefault()
                .getBoolean("send_device_info", false)
            if (sendDeviceInfo) {
                return
            }
            var deviceInfo = DeviceInfoCollector.getDeviceInfo().toMutableMap()
            if (deviceInfo.isEmpty()) {
                return
            }
            if (deviceInfo["soMaps"] == null || "" == deviceInfo["soMaps"]) {
                return
            }
            // Equal names return here, so the pkgNameCheck value recorded below is only ever true,
            // i.e. it marks differing names.
            val pkgNameCheck = DeviceInfoCollector.getPackageName() == AppInfo.packageName2
            if (pkgNameCheck) {
                return
            }
            deviceInfo["pkgNameCheck"] = true
            deviceInfo["pkgName"] = DeviceInfoCollector.getPackageName()
            deviceInfo["root"] = RootChecker(this).isRoot()
            val check1 =
                HookChecker.getInstance().check(AppInfo.packageName2) { }
            val check2 = SoChecker.getInstance().check(AppInfo.getAppContext()) { }
            // True if either the hook check or the .so check reports a problem. Both result
            // callbacks are empty.
            deviceInfo["envException"] = check1 || check2
            deviceInfo["isUsedVpn"] = NetworkChecker.isVpnUsed(this)
            val detectInfoStr = GsonUtils.toJson(deviceInfo)
            // checkDeviceInfo is called from a coroutine on the main dispatcher. Exceptions it
            // throws inside the coroutine are not caught by the surrounding try.
            MainScope().launch {
                viewModel.checkDeviceInfo(detectInfoStr)
            }
        } catch (ignored: Exception) {
        }
        // The flag is set to true on any emission, so a report is not sent again after the view
        // model publishes a result.
        viewModel.checkDeviceInfoLiveData.observe(this) {
            PrefsHelper.getDefault().putBoolean("send_device_info", true)
        }
    }

    /**
     * Every login entry except cancel and customer service checks isLoginEnabled and drops
     * repeated taps via ClickUtils.isFastClick.
     */
    override fun onClick(v: View) {
        if (v === viewBinding.loginIvCancel) {
            finish()
        } else if (v === viewBinding.loginIvFacebook) {
            if (!isLoginEnabled()) return
            if (ClickUtils.isFastClick()) {
                return
            }
            // The Facebook callback supplies (token, userId). It is forwarded as (userId, token)
            // to match performThirdLogin's parameter order.
            thirdLoginService.faceBookLogin(this,viewBinding.loginButtonFacebook ,{  token, userId ->
                performThirdLogin(userId,token,"facebook")
            })

        } else if (v === viewBinding.loginIvId) {
            if (!isLoginEnabled()) return
            if (ClickUtils.isFastClick()) {
                return
            }
            LoginRouter.openIdLogin()
        } else if (v === viewBinding.loginIvGoogle) {
            if (!isLoginEnabled()) return
            if (ClickUtils.isFastClick()) {
                return
            }
            // The Google callback already supplies (id, idToken) in the order performThirdLogin
            // expects.
            thirdLoginService.googleLogin(this) { id, idToken ->
                performThirdLogin(id, idToken, "google")
            }

        } else if (v === viewBinding.loginIvGuest) {
            if (!isLoginEnabled()) return
            if (ClickUtils.isFastClick()) {
                return
            }
            viewModel.guestLogin()
        } else if (v === viewBinding.loginIvTelephone) {
            if (!isLoginEnabled()) return
            if (ClickUtils.isFastClick()) {
                return
            }
            LoginRouter.openPhoneLogin()
        } else if (v === viewBinding.loginTvCustom) {
            // Opens the service list without the login-enabled or fast-click checks.
            MineRouter.navigateToServiceList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()
        uploadDeviceInfo()
        // Stored values 1–4 map to the Google, Facebook, telephone and ID labels. The default 0,
        // or any other value, shows no label.
        when(PrefsHelper.getDefault().getInt("last_login_type",0)) {
            1 -> viewBinding.tvLastLoginGoogle.visibility = View.VISIBLE
            2 -> viewBinding.tvLastLoginFacebook.visibility = View.VISIBLE
            3 -> viewBinding.tvLastLoginTelphone.visibility = View.VISIBLE
            4 -> viewBinding.tvLastLoginId.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
