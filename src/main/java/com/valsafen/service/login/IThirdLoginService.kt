/*
 * Declares a routed service for Google and Facebook sign-in and sign-out. Each login method hands
 * its result to a callback taking two strings. The Facebook login also takes the LoginButton that
 * starts it.
 */
package com.valsafen.service.login

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.facebook.login.widget.LoginButton

interface IThirdLoginService : IProvider {

    fun googleLogin(activity:FragmentActivity, block: (String, String) -> Unit)

    fun googleSignOut(activity:FragmentActivity)

    fun faceBookLogin(activity:FragmentActivity, loginButton: LoginButton, block: (String, String) -> Unit)

    fun faceBookSignOut()
}
