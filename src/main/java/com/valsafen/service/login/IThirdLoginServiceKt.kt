/*
 * Shared constants for third-party login: the Google client id and sign-in request code, login
 * method names, and binding type numbers.
 */
@file:JvmName("IThirdLoginServiceKt")

package com.valsafen.service.login

const val GOOGLE_CLIENT_ID_TOKEN = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
const val GOOGLE_LOGIN_REQUEST_CODE = 102
const val LOGIN_BY_PHONE = "phone"
const val LOGIN_BY_FACEBOOK = "facebook"
const val LOGIN_BY_GOOGLE = "google"

const val BINDING_FACEBOOK = 5
const val BINDING_GOOGLE = 7
