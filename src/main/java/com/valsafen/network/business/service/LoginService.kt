/*
 * Declares the relative paths for user login, registration, verification-code and password calls,
 * plus a Retrofit interface that posts a caller-built RequestBody to each path. Every method is a
 * suspend function, so it must be called from a coroutine. Results are wrapped in ResponseResult:
 * typed as LoginResponse for login-style calls, and as Any where no payload type is declared.
 */
package com.valsafen.network.business.service

import com.valsafen.network.business.entity.login.LoginResponse
import com.valsafen.network.core.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

const val API_VERIFY_CODE = "api/user/sms/getVerifyCode"
const val API_COMPLETE_USERINFO = "api/user/operate/perfectInfo"

const val API_PHONE_LOGIN = "api/user/operate/logOrReg"//手机号登录
const val API_CHECK_CODE = "api/user/sms/checkVerifyCode"
const val API_THIRD_LOGIN = "api/user/operate/thirdLogin"
const val API_GUEST_LOGIN = "api/user/operate/touristLogin"//游客注册
const val API_UPDATE_PSD = "api/user/set/modifyPwd"//修改密码
const val API_SET_OR_CHANGE_PSD = "api/user/set/setOrChangePassword"//工会修改密码
const val API_CHECK_DEVICE_INFO = "api/user/report/appCloning"//设备信息记录

const val API_ID_LOGIN = "api/user/operate/uidLogin"               //id登录


interface LoginService {

    /**
     * The body is sent as given, so the caller sets its fields and media type.
     */
    @POST(API_PHONE_LOGIN)
    suspend fun phoneLogin(@Body body: RequestBody): ResponseResult<LoginResponse>

    @POST(API_COMPLETE_USERINFO)
    suspend fun completeUser(@Body body: RequestBody): ResponseResult<LoginResponse>

    @POST(API_THIRD_LOGIN)
    suspend fun thirdLogin(@Body body: RequestBody): ResponseResult<LoginResponse>

    /**
     * Any leaves the payload untyped, so callers can rely only on ResponseResult's own fields.
     */
    @POST(API_VERIFY_CODE)
    suspend fun getVerifyCode(@Body body: RequestBody): ResponseResult<Any>

    @POST(API_CHECK_CODE)
    suspend fun checkVerifyCode(@Body body: RequestBody): ResponseResult<Any>
    
    @POST(API_UPDATE_PSD)
    suspend fun updatePsd(@Body body: RequestBody): ResponseResult<Any>

    @POST(API_GUEST_LOGIN)
    suspend fun guestLogin(@Body body: RequestBody): ResponseResult<LoginResponse>

    @POST(API_CHECK_DEVICE_INFO)
    suspend fun checkDeviceInfo(@Body body: RequestBody): ResponseResult<Any>

    @POST(API_ID_LOGIN)
    suspend fun IDLogin(@Body body: RequestBody): ResponseResult<LoginResponse>


}
