/*
 * Provides Facebook and Google sign-in behind IThirdLoginService, registered under an ARouter
 * path. Each login hands its caller two strings through a callback. Facebook passes the access
 * token and then the user id; Google passes the credential id and then the ID token. Facebook
 * login first wires a CallbackManager to the given LoginButton, then reuses a live token or clicks
 * the button to start the SDK flow. Google login builds a new credential request on each call and
 * keeps the CredentialManager in a field, which googleSignOut checks before clearing credential
 * state.
 */
package com.valsafen.login.service

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.valsafen.common.utils.showToast
import com.valsafen.login.R
import com.valsafen.service.login.IThirdLoginService
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.facebook.FacebookSdk
import app.json.MCJsonUtil
import logging.TagLogger

@Route(path = "/login/thirdLogin")
class ThirdLoginService: IThirdLoginService {

  /**
   * The three Google fields are set at the start of googleLogin and nulled once an ID token is
   * parsed and delivered.
   */
  private var googleSignInClient: GetSignInWithGoogleOption? = null
  private var credentialRequest: GetCredentialRequest? = null
  private var credentialManager: CredentialManager? = null

  /**
   * Created on the first registration. While it is non-null, later calls skip registering, so the
   * activity and callback captured on the first call stay in use.
   */
  private var callbackManager: CallbackManager? = null

  fun registerFacebookCallback(activity:FragmentActivity, fbLoginButton: LoginButton, loginNext: (String, String)->Unit){
    // When the Facebook SDK is not initialized, the three calls run and no callback is registered.
    if(!FacebookSdk.isInitialized()){
      FacebookSdk.setAutoInitEnabled(true)
      FacebookSdk.fullyInitialize()
      return
    }

    if(callbackManager == null){
      callbackManager = CallbackManager.Factory.create()
      // 配置权限
      fbLoginButton.setPermissions("email", "public_profile")
      // 注册回调
      fbLoginButton.registerCallback(callbackManager!!, object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
          loginNext(result.accessToken.token, result.accessToken.userId)
        }

        // Cancel and error both call faceBookSignOut before showing a toast.
        override fun onCancel() {
          faceBookSignOut()
          activity.showToast(activity.getString(R.string.login_cancel))
        }

        override fun onError(error: FacebookException) {
          faceBookSignOut()
          activity.showToast(error.toString())
        }
      })
    }
  }

  override fun faceBookLogin(activity:FragmentActivity, loginButton: LoginButton, block: (String, String)->Unit){
    registerFacebookCallback(activity,  loginButton, block)

    // 检查是否已有有效 token
    val accessToken = AccessToken.getCurrentAccessToken()
    // A current, unexpired token is passed to block at once, with no user interaction. Otherwise
    // the button click starts the SDK login, whose result reaches the caller only through a
    // callback registered by registerFacebookCallback.
    if (accessToken != null && !accessToken.isExpired) {
      block(accessToken.token, accessToken.userId)

    } else {
      loginButton.performClick()
    }
  }

  override fun faceBookSignOut(){
    // The logout runs in a new MainScope switched to the IO dispatcher. Exceptions are printed and
    // swallowed, and the caller is never told when the logout finishes.
    MainScope().launch {
      // 在子线程中执行耗时操作
      withContext(Dispatchers.IO) {
        try {
          LoginManager.getInstance().logOut()
        } catch (e:Exception){
          e.printStackTrace()
        }
      }
    }
  }

  override fun googleLogin(activity: FragmentActivity, block: (String, String)->Unit){
    // 初始化 Google Sign In 客户端
    googleSignInClient = GetSignInWithGoogleOption.Builder("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
      .build()

    credentialRequest = GetCredentialRequest.Builder()
      .addCredentialOption(googleSignInClient!!)
      .build()

    credentialManager = CredentialManager.create(activity)
    // getCredential suspends, so it runs in the activity's lifecycleScope and is cancelled if the
    // activity is destroyed.
    activity.lifecycleScope.launch {
      try {
        val result = credentialManager?.getCredential(activity, credentialRequest!!)
        when (val credential = result?.credential) {
          is CustomCredential -> {
            // Only a CustomCredential of the Google ID token type is accepted; any other
            // credential, or a null result, produces the same toast.
            if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
              try {
                val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                block(googleIdTokenCredential.id, googleIdTokenCredential.idToken)

                // The fields are cleared only after a successful parse, so after a parse failure
                // or a wrong credential type googleSignOut still finds a manager.
                credentialManager = null
                googleSignInClient = null
                credentialRequest = null
              } catch (e: GoogleIdTokenParsingException) {
                ToastUtils.showShort(e.message)
                TagLogger.error(MCJsonUtil.tag, "GoogleIdToken: ${e.message}")
              }
            } else {
              ToastUtils.showShort("Unexpected type of credential")
            }
          }

          else -> {
            ToastUtils.showShort("Unexpected type of credential")
          }
        }
      } catch (e: GetCredentialException) {
        // User cancellation and the case of no available credential arrive as
        // GetCredentialException subclasses and end here as a toast.
        ToastUtils.showShort(e.message)
      }
    }
  }

  override fun googleSignOut(activity: FragmentActivity){
    // credentialManager is non-null only between the start of googleLogin and a successful token
    // parse, so credential state is cleared only in that window, in a new MainScope.
    if(credentialManager != null) {
      val clearRequest = ClearCredentialStateRequest()
      MainScope().launch {
        credentialManager?.clearCredentialState(clearRequest)
      }
    }

  }

  override fun init(context: Context) {
  }
}
